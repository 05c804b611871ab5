/*
 * Callbacks through which a hosting screen learns of greeting outcomes and province changes from
 * the card widget.
 */
package com.app.yuanfen;

import com.app.ui.IView;

public interface IYuanFenWidgetView extends IView {
	public void provinceChanged(String pro);//地区已更改
	public void greetFail(String msg);// 打招呼失败
	public void greetSuccess(String msg);// 打招呼成功
	public void greetFirst(String msg);//第一次打招呼弹出对话框
	public void changeProvinces(String province);
	public void showSelectProvince();
}
