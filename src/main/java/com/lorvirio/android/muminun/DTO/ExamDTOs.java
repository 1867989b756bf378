/*
 * Holds one record read from or written to JSON by Gson: an int id, a creationDate string and
 * twelve desc strings that differ only by a two-letter suffix. No constructor is declared, so Java
 * supplies the no-argument one and Gson fills the fields directly.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamDTOs {

	/**
	 * creationDate is kept as raw JSON text; no date parsing or format check happens here.
	 */
	@Expose
	@SerializedName("creationDate")
	private String creationDate;
	
	/**
	 * The desc keys are camel-case, such as descAr. Gson matches keys case-sensitively, so a
	 * lower-case key like descar would leave this field null.
	 */
	@Expose
	@SerializedName("descAr")
	private String descAr;

	@Expose
	@SerializedName("descBn")
	private String descBn;
	
	@Expose
	@SerializedName("descDe")
	private String descDe;
	
	@Expose
	@SerializedName("descEn")
	private String descEn;

	@Expose
	@SerializedName("descEs")
	private String descEs;
	
	@Expose
	@SerializedName("descFr")
	private String descFr;
	
	@Expose
	@SerializedName("descHi")
	private String descHi;
	
	@Expose
	@SerializedName("descIn")
	private String descIn;
	
	@Expose
	@SerializedName("descMs")
	private String descMs;
	
	@Expose
	@SerializedName("descTr")
	private String descTr;
	
	@Expose
	@SerializedName("descUr")
	private String descUr;
	
	@Expose
	@SerializedName("descZh")
	private String descZh;
	
	/**
	 * id is an int, so it reads as 0 when the key is absent. A JSON value that Gson cannot read as
	 * a number makes parsing fail with an exception.
	 */
	@Expose
	@SerializedName("id")
	private int id;
	
	
	public String getCreationDate() {
		return creationDate;
	}

	public String getDescAr() {
		return descAr;
	}

	public String getDescBn() {
		return descBn;
	}

	public String getDescDe() {
		return descDe;
	}

	public String getDescEn() {
		return descEn;
	}

	public String getDescEs() {
		return descEs;
	}

	public String getDescFr() {
		return descFr;
	}

	public String getDescHi() {
		return descHi;
	}

	public String getDescIn() {
		return descIn;
	}

	public String getDescMs() {
		return descMs;
	}

	public String getDescTr() {
		return descTr;
	}

	public String getDescUr() {
		return descUr;
	}

	public String getDescZh() {
		return descZh;
	}

	public int getId() {
		return id;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setDescAr(String descAr) {
		this.descAr = descAr;
	}

	public void setDescBn(String descBn) {
		this.descBn = descBn;
	}

	public void setDescDe(String descDe) {
		this.descDe = descDe;
	}

	public void setDescEn(String descEn) {
		this.descEn = descEn;
	}

	public void setDescEs(String descEs) {
		this.descEs = descEs;
	}

	public void setDescFr(String descFr) {
		this.descFr = descFr;
	}

	public void setDescHi(String descHi) {
		this.descHi = descHi;
	}

	public void setDescIn(String descIn) {
		this.descIn = descIn;
	}

	public void setDescMs(String descMs) {
		this.descMs = descMs;
	}

	public void setDescTr(String descTr) {
		this.descTr = descTr;
	}

	public void setDescUr(String descUr) {
		this.descUr = descUr;
	}

	public void setDescZh(String descZh) {
		this.descZh = descZh;
	}

	/**
	 * Accepts any int, including 0 and negative values; nothing here enforces that ids are unique.
	 */
	public void setId(int id) {
		this.id = id;
	}
}
