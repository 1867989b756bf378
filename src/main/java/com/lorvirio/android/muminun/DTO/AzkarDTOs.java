/*
 * Holds one record of 35 string values that Gson can read from or write to JSON, each field bound
 * through @SerializedName to a key spelled exactly like the field. Apart from link and Count, the
 * values form three groups, zekr, description and category, and each group uses the same eleven
 * two-letter suffixes. The class has no logic of its own: the constructor sets every field at
 * once, and the getters and setters read or replace one value at a time with no checks. Any value
 * may therefore be null. Gson fills the fields by reflection rather than through the constructor,
 * so a key missing from the JSON leaves its field null.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AzkarDTOs {

	@Expose
	@SerializedName("link")
	private String link;
	
	/**
	 * Count is kept as text, not a number, so nothing here checks that it is numeric. The key and
	 * the field both start with a capital C, and Gson matches keys case-sensitively: a JSON key
	 * spelled count would leave this field null.
	 */
	@Expose
	@SerializedName("Count")
	private String Count;

	@Expose
	@SerializedName("zekrur")
	private String zekrur;

	@Expose
	@SerializedName("zekres")
	private String zekres;
	
	@Expose
	@SerializedName("zekrhi")
	private String zekrhi;
	
	@Expose
	@SerializedName("zekrzh")
	private String zekrzh;

	@Expose
	@SerializedName("zekrid")
	private String zekrid;
	
	@Expose
	@SerializedName("zekrbn")
	private String zekrbn;
	
	@Expose
	@SerializedName("zekren")
	private String zekren;
	
	@Expose
	@SerializedName("zekrar")
	private String zekrar;
	
	@Expose
	@SerializedName("zekrtr")
	private String zekrtr;
	
	@Expose
	@SerializedName("zekrfr")
	private String zekrfr;
	
	@Expose
	@SerializedName("zekrde")
	private String zekrde;
	
	/**
	 * The description fields follow the zekr suffix order up to tr, but then put de before fr,
	 * where the zekr group has fr before de.
	 */
	@Expose
	@SerializedName("descriptionur")
	private String descriptionur;

	@Expose
	@SerializedName("descriptiones")
	private String descriptiones;
	
	@Expose
	@SerializedName("descriptionhi")
	private String descriptionhi;
	
	@Expose
	@SerializedName("descriptionzh")
	private String descriptionzh;

	@Expose
	@SerializedName("descriptionid")
	private String descriptionid;
	
	@Expose
	@SerializedName("descriptionbn")
	private String descriptionbn;
	
	@Expose
	@SerializedName("descriptionen")
	private String descriptionen;
	
	@Expose
	@SerializedName("descriptionar")
	private String descriptionar;
	
	@Expose
	@SerializedName("descriptiontr")
	private String descriptiontr;
	
	@Expose
	@SerializedName("descriptionde")
	private String descriptionde;
	
	@Expose
	@SerializedName("descriptionfr")
	private String descriptionfr;
	
	
	@Expose
	@SerializedName("categoryur")
	private String categoryur;

	@Expose
	@SerializedName("categoryes")
	private String categoryes;
	
	@Expose
	@SerializedName("categoryhi")
	private String categoryhi;
	
	@Expose
	@SerializedName("categoryzh")
	private String categoryzh;

	@Expose
	@SerializedName("categoryid")
	private String categoryid;
	
	@Expose
	@SerializedName("categorybn")
	private String categorybn;
	
	@Expose
	@SerializedName("categoryen")
	private String categoryen;
	
	@Expose
	@SerializedName("categoryar")
	private String categoryar;
	
	@Expose
	@SerializedName("categorytr")
	private String categorytr;
	
	@Expose
	@SerializedName("categoryde")
	private String categoryde;
	
	@Expose
	@SerializedName("categoryfr")
	private String categoryfr;
	
	
	/**
	 * Takes all 35 values by position, and every one is a String, so the compiler cannot catch two
	 * arguments swapped between slots. The zekr arguments end tr, fr, de, while the description
	 * and category arguments end tr, de, fr. A caller who reuses one group's order for another
	 * would therefore put the fr text into the de field and the de text into the fr field. Null is
	 * accepted for any argument and stored as is.
	 */
	public AzkarDTOs(String link,
			String Count,
			String zekrur,
			String zekres,
			String zekrhi,
			String zekrzh,
			String zekrid,
			String zekrbn,
			String zekren,
			String zekrar,
			String zekrtr,
			String zekrfr,
			String zekrde,
			String descriptionur,
			String descriptiones,
			String descriptionhi,
			String descriptionzh,
			String descriptionid,
			String descriptionbn,
			String descriptionen,
			String descriptionar,
			String descriptiontr,
			String descriptionde,
			String descriptionfr,
			String categoryur,
			String categoryes,
			String categoryhi,
			String categoryzh,
			String categoryid,
			String categorybn,
			String categoryen,
			String categoryar ,
			String categorytr ,
			String categoryde,
			String categoryfr){
		this.link = link;
		// this. is needed on every line because each parameter shadows the field of the same name.
		// Dropping it would assign the parameter to itself and leave the field null.
		this.Count = Count;
		this.zekrur = zekrur;
		this.zekres = zekres;
		
		this.zekrhi = zekrhi;
		this.zekrzh = zekrzh;
		this.zekrid = zekrid;
		this.zekrbn = zekrbn;
		this.zekren = zekren;
		this.zekrar = zekrar;
		this.zekrtr = zekrtr;
		this.zekrfr = zekrfr;
		this.zekrde = zekrde;
		this.descriptionur = descriptionur;
		this.descriptiones = descriptiones;
		this.descriptionhi = descriptionhi;
		this.descriptionzh = descriptionzh;
		this.descriptionid = descriptionid;
		this.descriptionbn = descriptionbn;
		this.descriptionen = descriptionen;
		this.descriptionar = descriptionar;
		this.descriptiontr = descriptiontr;
		this.descriptionde = descriptionde;
		this.descriptionfr = descriptionfr;
		this.categoryur = categoryur;
		this.categoryes = categoryes;
		this.categoryhi = categoryhi;
		this.categoryzh = categoryzh;
		this.categoryid = categoryid;
		this.categorybn = categorybn;
		this.categoryen = categoryen;
		this.categoryar = categoryar;
		this.categorytr = categorytr;
		this.categoryde = categoryde;
		this.categoryfr =categoryfr;
	}
	
	
	
	/**
	 * The getters and setters below are sorted alphabetically by method name, not by constructor
	 * order. Each getter returns the stored reference unchanged, null included.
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

	/**
	 * Gson reads the fields directly, not through these getters, so logic added to a getter would
	 * not change the JSON that Gson writes.
	 */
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
	 * Returns the text exactly as stored; no conversion to a number happens here.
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

	public String getDescriptiontr() {
		return descriptiontr;
	}

	public String getDescriptionur() {
		return descriptionur;
	}

	public String getDescriptionzh() {
		return descriptionzh;
	}

	/**
	 * Returns link as stored; its form is never checked, so it may be null or empty.
	 */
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
	 * Each setter replaces one field without validation and leaves every other field as it was;
	 * passing null clears the value.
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
	 * The parameter is spelled count in lower case while the field is Count, so the plain
	 * assignment reaches the field without this. If the parameter were renamed to Count, the line
	 * would assign the parameter to itself.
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

	public void setDescriptiontr(String descriptiontr) {
		this.descriptiontr = descriptiontr;
	}

	public void setDescriptionur(String descriptionur) {
		this.descriptionur = descriptionur;
	}

	public void setDescriptionzh(String descriptionzh) {
		this.descriptionzh = descriptionzh;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Gson writes the fields directly when parsing JSON and does not call these setters, so logic
	 * added to a setter would not run for parsed records.
	 */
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

	public void setZekrtr(String zekrtr) {
		this.zekrtr = zekrtr;
	}

	/**
	 * Like every setter here, this takes any string, including null or empty, and stores it
	 * unchanged.
	 */
	public void setZekrur(String zekrur) {
		this.zekrur = zekrur;
	}

	public void setZekrzh(String zekrzh) {
		this.zekrzh = zekrzh;
	}
	
	
	
	
}
