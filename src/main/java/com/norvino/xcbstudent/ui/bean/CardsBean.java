/*
 * Serializable holder for one card: id, name, a lower and an upper validity date, a value, a use
 * state and a receipt URL.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class CardsBean implements Serializable {
	private int id;
	private String name;
	/**
	 * Both validity dates are kept as strings and never compared here, so their order is not
	 * enforced.
	 */
	private String valid_date_down;
	private String valid_date_up;
	/**
	 * A double, so amounts such as 0.1 are not held exactly in binary; round or format before
	 * display.
	 */
	private double value;
	private int use_state;
	private String receipt_url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValid_date_down() {
		return valid_date_down;
	}

	public void setValid_date_down(String valid_date_down) {
		this.valid_date_down = valid_date_down;
	}

	public String getValid_date_up() {
		return valid_date_up;
	}

	public void setValid_date_up(String valid_date_up) {
		this.valid_date_up = valid_date_up;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public int getUse_state() {
		return use_state;
	}

	public void setUse_state(int use_state) {
		this.use_state = use_state;
	}

	public String getReceipt_url() {
		return receipt_url;
	}

	public void setReceipt_url(String receipt_url) {
		this.receipt_url = receipt_url;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
