package com.app.model.bean;

/**
 * 一组用户的界面数据
 */
public class UserGroupUIB {
}
