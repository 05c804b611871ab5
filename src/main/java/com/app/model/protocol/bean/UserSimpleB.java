package com.app.model.protocol.bean;

/**
 * A user as the server lists one. The signed-in user, which the app hands in, also has
 * re_province (the province searched) and sex (1 is male).
 */
public class UserSimpleB {
	private String uid;
	private String nickname;
	private int age;
	private String province;
	private String re_province;
	private int sex;
	private String distance;
	private String big_avatar;

	public String getUid() {
		return uid;
	}

	public String getNickname() {
		return nickname;
	}

	public int getAge() {
		return age;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getRe_province() {
		return re_province;
	}

	public void setRe_province(String re_province) {
		this.re_province = re_province;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getDistance() {
		return distance;
	}

	public String getBig_avatar() {
		return big_avatar;
	}
}
