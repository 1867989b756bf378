/*
 * Holds one record that combines three int values with link, Count and the zekr, description and
 * category strings, which mirror the keys used in AzkarDTOs. Here each string group has twelve
 * suffixes instead of eleven, adding ido beside id, and the constructor takes them in its own
 * order. The strings are bound to JSON keys through @SerializedName and @Expose, while the three
 * ints carry neither annotation. The constructor sets all 41 values at once, and the getters and
 * setters read or replace one value at a time with no checks.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AzkarSqlliteDTOs {

	
	private int KEY_ZEKRID;
	private int KEY_CATEGORYID;
	/**
	 * As an int, this field cannot be null. It stays 0 whenever Gson creates the object without
	 * reading a value for it, while the String fields stay null in that case.
	 */
	private int KEY_FAVORITE;

	@Expose
	@SerializedName("link")
	private String link;
	
	/**
	 * The capital C matters here too: Gson matches keys case-sensitively, so only the key Count
	 * fills this field.
	 */
	@Expose
	@SerializedName("Count")
	private String Count;
	
	@Expose
	@SerializedName("zekres")
	private String zekres;
	
	@Expose
	@SerializedName("zekrtr")
	private String zekrtr;
	
	@Expose
	@SerializedName("zekrde")
	private String zekrde;
	
	/**
	 * zekrid is a String bound to the JSON key zekrid and is separate from the int KEY_ZEKRID.
	 * Setting one never changes the other.
	 */
	@Expose
	@SerializedName("zekrid")
	private String zekrid;
	
	@Expose
	@SerializedName("zekrfr")
	private String zekrfr;
	
	@Expose
	@SerializedName("zekren")
	private String zekren;
	
	@Expose
	@SerializedName("zekrar")
	private String zekrar;
	
	@Expose
	@SerializedName("zekrzh")
	private String zekrzh;
	
	/**
	 * The ido suffix appears only in this class. AzkarDTOs has no zekrido, descriptionido or
	 * categoryido, so data taken from that class has no source for these three fields.
	 */
	@Expose
	@SerializedName("zekrido")
	private String zekrido;
	
	@Expose
	@SerializedName("zekrbn")
	private String zekrbn;
	
	@Expose
	@SerializedName("zekrhi")
	private String zekrhi;
	
	@Expose
	@SerializedName("zekrur")
	private String zekrur;
	
	@Expose
	@SerializedName("descriptiones")
	private String descriptiones;
	
	@Expose
	@SerializedName("descriptiontr")
	private String descriptiontr;

	@Expose
	@SerializedName("descriptionde")
	private String descriptionde;
	
	@Expose
	@SerializedName("descriptionid")
	private String descriptionid;
	
	@Expose
	@SerializedName("descriptionfr")
	private String descriptionfr;
	
	@Expose
	@SerializedName("descriptionen")
	private String descriptionen;
	
	@Expose
	@SerializedName("descriptionar")
	private String descriptionar;
	
	@Expose
	@SerializedName("descriptionzh")
	private String descriptionzh;
	
	/**
	 * Second of the three ido fields; like the others, it is null unless the JSON or the caller
	 * supplies it.
	 */
	@Expose
	@SerializedName("descriptionido")
	private String descriptionido;
	
	@Expose
	@SerializedName("descriptionbn")
	private String descriptionbn;
	
	@Expose
	@SerializedName("descriptionhi")
	private String descriptionhi;
	
	@Expose
	@SerializedName("descriptionur")
	private String descriptionur;

	@Expose
	@SerializedName("categoryes")
	private String categoryes;
	
	@Expose
	@SerializedName("categorytr")
	private String categorytr;
	
	@Expose
	@SerializedName("categoryde")
	private String categoryde;
	
	@Expose
	@SerializedName("categoryid")
	private String categoryid;
	
	@Expose
	@SerializedName("categoryfr")
	private String categoryfr;
	
	@Expose
	@SerializedName("categoryen")
	private String categoryen;
	
	@Expose
	@SerializedName("categoryar")
	private String categoryar;
	
	@Expose
	@SerializedName("categoryzh")
	private String categoryzh;
	
	@Expose
	@SerializedName("categoryido")
	private String categoryido;
	
	@Expose
	@SerializedName("categorybn")
	private String categorybn;
	
	@Expose
	@SerializedName("categoryhi")
	private String categoryhi;
	
	@Expose
	@SerializedName("categoryur")
	private String categoryur;
	
	
	/**
	 * The first three parameters are the ints. The 38 strings follow in this order: link, Count,
	 * then the zekr, description and category groups, each ordered es, tr, de, id, fr, en, ar, zh,
	 * ido, bn, hi, ur. This differs both from the alphabetical getter order and from the AzkarDTOs
	 * constructor. Because every string parameter has the same type, a misplaced argument still
	 * compiles and lands silently in the wrong field.
	 */
	public AzkarSqlliteDTOs(
			int KEY_ZEKRID,
			int KEY_CATEGORYID,
			int KEY_FAVORITE,
			String link,
			String Count, 
			String zekres, 
			String zekrtr, 
			String zekrde,
			String zekrid, 
			String zekrfr, 
			String zekren,
			String zekrar, 
			String zekrzh, 
			String zekrido, 
			String zekrbn, 
			String zekrhi, 
			String zekrur, 
			String descriptiones,
			String descriptiontr, 
			String descriptionde, 
			String descriptionid, 
			String descriptionfr, 
			String descriptionen, 
			String descriptionar, 
			String descriptionzh, 
			String descriptionido, 
			String descriptionbn, 
			String descriptionhi, 
			String descriptionur, 
			String categoryes,
			String categorytr,
			String categoryde,
			String categoryid,
			String categoryfr,
			String categoryen,
			String categoryar,
			String categoryzh,
			String categoryido,
			String categorybn,
			String categoryhi,
			String categoryur){
		// The ints are assigned first, matching the parameter order. this. is required throughout
		// because each parameter shadows its field.
		this.KEY_ZEKRID = KEY_ZEKRID;
		this.KEY_CATEGORYID = KEY_CATEGORYID;
		this.KEY_FAVORITE = KEY_FAVORITE;
		this.link = link;
		this.Count = Count; 
		this.zekres = zekres; 
		this.zekrtr = zekrtr; 
		this.zekrde = zekrde;
		this.zekrid = zekrid; 
		this.zekrfr = zekrfr; 
		this.zekren = zekren;
		this.zekrar = zekrar; 
		this.zekrzh = zekrzh; 
		this.zekrido = zekrido; 
		this.zekrbn = zekrbn; 
		this.zekrhi = zekrhi; 
		this.zekrur = zekrur; 
		this.descriptiones = descriptiones;
		this.descriptiontr = descriptiontr; 
		this.descriptionde = descriptionde; 
		this.descriptionid = descriptionid; 
		this.descriptionfr = descriptionfr; 
		this.descriptionen = descriptionen; 
		this.descriptionar = descriptionar; 
		this.descriptionzh = descriptionzh; 
		this.descriptionido = descriptionido; 
		this.descriptionbn = descriptionbn; 
		this.descriptionhi = descriptionhi; 
		this.descriptionur = descriptionur; 
		this.categoryes = categoryes;
		this.categorytr = categorytr;
		this.categoryde = categoryde;
		this.categoryid = categoryid;
		this.categoryfr = categoryfr;
		this.categoryen = categoryen;
		this.categoryar = categoryar;
		this.categoryzh = categoryzh;
		this.categoryido = categoryido;
		this.categorybn = categorybn;
		this.categoryhi = categoryhi;
		this.categoryur = categoryur;
	}
	
	
	
	/**
	 * Returns the stored int. This is 0 if the object came from Gson and no value was read for
	 * this field.
	 */
	public int getKEY_CATEGORYID() {
		return KEY_CATEGORYID;
	}



	public int getKEY_FAVORITE() {
		return KEY_FAVORITE;
	}



	public int getKEY_ZEKRID() {
		return KEY_ZEKRID;
	}



	/**
	 * The string getters below are sorted alphabetically by method name and return each stored
	 * reference unchanged, null included.
	 */
	public String getCategoryar() {
		return categoryar;
	}

	public String getCategorybn() {
		return categorybn;
	}

	public String getCategoryde() {
		return categoryde;
	}

	public String getCategoryen() {
		return categoryen;
	}

	public String getCategoryes() {
		return categoryes;
	}

	public String getCategoryfr() {
		return categoryfr;
	}

	public String getCategoryhi() {
		return categoryhi;
	}

	public String getCategoryid() {
		return categoryid;
	}

	/**
	 * Returns the ido variant of category, which has no counterpart in AzkarDTOs.
	 */
	public String getCategoryido() {
		return categoryido;
	}

	public String getCategorytr() {
		return categorytr;
	}

	public String getCategoryur() {
		return categoryur;
	}

	public String getCategoryzh() {
		return categoryzh;
	}

	/**
	 * Returns Count as text; any numeric use must parse it first.
	 */
	public String getCount() {
		return Count;
	}

	public String getDescriptionar() {
		return descriptionar;
	}

	public String getDescriptionbn() {
		return descriptionbn;
	}

	public String getDescriptionde() {
		return descriptionde;
	}

	public String getDescriptionen() {
		return descriptionen;
	}

	public String getDescriptiones() {
		return descriptiones;
	}

	public String getDescriptionfr() {
		return descriptionfr;
	}

	public String getDescriptionhi() {
		return descriptionhi;
	}

	public String getDescriptionid() {
		return descriptionid;
	}

	public String getDescriptionido() {
		return descriptionido;
	}

	public String getDescriptiontr() {
		return descriptiontr;
	}

	public String getDescriptionur() {
		return descriptionur;
	}

	public String getDescriptionzh() {
		return descriptionzh;
	}

	public String getLink() {
		return link;
	}

	public String getZekrar() {
		return zekrar;
	}

	public String getZekrbn() {
		return zekrbn;
	}

	public String getZekrde() {
		return zekrde;
	}

	public String getZekren() {
		return zekren;
	}

	public String getZekres() {
		return zekres;
	}

	public String getZekrfr() {
		return zekrfr;
	}

	public String getZekrhi() {
		return zekrhi;
	}

	public String getZekrid() {
		return zekrid;
	}

	/**
	 * Returns the ido variant of zekr, kept apart from zekrid.
	 */
	public String getZekrido() {
		return zekrido;
	}

	public String getZekrtr() {
		return zekrtr;
	}

	public String getZekrur() {
		return zekrur;
	}

	public String getZekrzh() {
		return zekrzh;
	}

	/**
	 * Each setter replaces one field with no validation and leaves all other fields untouched.
	 * Gson does not call the setters when parsing, so logic added here would not run for parsed
	 * records.
	 */
	public void setCategoryar(String categoryar) {
		this.categoryar = categoryar;
	}

	public void setCategorybn(String categorybn) {
		this.categorybn = categorybn;
	}

	public void setCategoryde(String categoryde) {
		this.categoryde = categoryde;
	}

	public void setCategoryen(String categoryen) {
		this.categoryen = categoryen;
	}

	public void setCategoryes(String categoryes) {
		this.categoryes = categoryes;
	}

	public void setCategoryfr(String categoryfr) {
		this.categoryfr = categoryfr;
	}

	public void setCategoryhi(String categoryhi) {
		this.categoryhi = categoryhi;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
	}

	public void setCategoryido(String categoryido) {
		this.categoryido = categoryido;
	}

	public void setCategorytr(String categorytr) {
		this.categorytr = categorytr;
	}

	public void setCategoryur(String categoryur) {
		this.categoryur = categoryur;
	}

	public void setCategoryzh(String categoryzh) {
		this.categoryzh = categoryzh;
	}

	/**
	 * The lower-case parameter count differs from the field Count, so the assignment reaches the
	 * field without this.
	 */
	public void setCount(String count) {
		Count = count;
	}

	public void setDescriptionar(String descriptionar) {
		this.descriptionar = descriptionar;
	}

	public void setDescriptionbn(String descriptionbn) {
		this.descriptionbn = descriptionbn;
	}

	public void setDescriptionde(String descriptionde) {
		this.descriptionde = descriptionde;
	}

	public void setDescriptionen(String descriptionen) {
		this.descriptionen = descriptionen;
	}

	public void setDescriptiones(String descriptiones) {
		this.descriptiones = descriptiones;
	}

	public void setDescriptionfr(String descriptionfr) {
		this.descriptionfr = descriptionfr;
	}

	public void setDescriptionhi(String descriptionhi) {
		this.descriptionhi = descriptionhi;
	}

	public void setDescriptionid(String descriptionid) {
		this.descriptionid = descriptionid;
	}

	public void setDescriptionido(String descriptionido) {
		this.descriptionido = descriptionido;
	}

	public void setDescriptiontr(String descriptiontr) {
		this.descriptiontr = descriptiontr;
	}

	public void setDescriptionur(String descriptionur) {
		this.descriptionur = descriptionur;
	}

	public void setDescriptionzh(String descriptionzh) {
		this.descriptionzh = descriptionzh;
	}

	/**
	 * The parameter is spelled kEY_CATEGORYID, which differs in case from the field, so the
	 * assignment needs no this. The other two KEY setters use the same pattern, and none of the
	 * three checks the range of the value.
	 */
	public void setKEY_CATEGORYID(int kEY_CATEGORYID) {
		KEY_CATEGORYID = kEY_CATEGORYID;
	}

	public void setKEY_FAVORITE(int kEY_FAVORITE) {
		KEY_FAVORITE = kEY_FAVORITE;
	}

	public void setKEY_ZEKRID(int kEY_ZEKRID) {
		KEY_ZEKRID = kEY_ZEKRID;
	}

	/**
	 * Stores link unchanged; null and empty strings are accepted.
	 */
	public void setLink(String link) {
		this.link = link;
	}

	public void setZekrar(String zekrar) {
		this.zekrar = zekrar;
	}

	public void setZekrbn(String zekrbn) {
		this.zekrbn = zekrbn;
	}

	public void setZekrde(String zekrde) {
		this.zekrde = zekrde;
	}

	public void setZekren(String zekren) {
		this.zekren = zekren;
	}

	public void setZekres(String zekres) {
		this.zekres = zekres;
	}

	public void setZekrfr(String zekrfr) {
		this.zekrfr = zekrfr;
	}

	public void setZekrhi(String zekrhi) {
		this.zekrhi = zekrhi;
	}

	public void setZekrid(String zekrid) {
		this.zekrid = zekrid;
	}

	/**
	 * Sets only the ido variant; zekrid keeps its own value.
	 */
	public void setZekrido(String zekrido) {
		this.zekrido = zekrido;
	}

	public void setZekrtr(String zekrtr) {
		this.zekrtr = zekrtr;
	}

	public void setZekrur(String zekrur) {
		this.zekrur = zekrur;
	}

	/**
	 * Last setter; like the rest, it stores the given string, null included, without checks.
	 */
	public void setZekrzh(String zekrzh) {
		this.zekrzh = zekrzh;
	}	
}
