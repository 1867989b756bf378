/*
 * Holds one row of Sura data for the Gson library: ids, an image and link string, favourite
 * markers, and Sura and Sh names in several languages. Each field carries @Expose and a
 * @SerializedName equal to its own name, so JSON keys must match the field names exactly,
 * including case, for Gson to fill them. Objects come either from Gson or from one of the two
 * positional constructors, and the second constructor forwards to the first. After that, plain
 * getters and setters read and replace single fields with no checks.
 */
package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuranLitenDTOs {

	/**
	 * Sh names exist for six languages (Zh, Hi, Bn, Ur, En, Ar), while Sura names exist for
	 * eleven. A language such as Es or Tr therefore has no Sh name field to read.
	 */
	@Expose
	@SerializedName("ShNameEn")
	private String ShNameEn;
	@Expose
	@SerializedName("ShNameAr")
	private String ShNameAr;
	@Expose
	@SerializedName("SuraNameEn")
	private String SuraNameEn;
	@Expose
	@SerializedName("SuraNameAr")
	private String SuraNameAr;
	/**
	 * CategoryID and SuraID are kept as strings, not numbers, so comparing or sorting them goes by
	 * text: "10" sorts before "9".
	 */
	@Expose
	@SerializedName("CategoryID")
	private String CategoryID;
	@Expose
	@SerializedName("SuraID")
	private String SuraID;
	@Expose
	@SerializedName("ShId")
	private String ShId;
	@Expose
	@SerializedName("Shimage")
	private String Shimage;
	@Expose
	@SerializedName("Link")
	private String Link;
	/**
	 * Both favourite markers are strings rather than booleans. No value is checked or normalised
	 * here, so what counts as set depends on the code that writes them.
	 */
	@Expose
	@SerializedName("FAVORITE")
	private String FAVORITE;
	@Expose
	@SerializedName("QCFAVORITE")
	private String QCFAVORITE;
    /*Chines*/
    @Expose
    @SerializedName("ShNameZh")
    private String ShNameZh;
    @Expose
    @SerializedName("SuraNameZh")
    private String SuraNameZh;
    /*Hindi*/
    @Expose
    @SerializedName("ShNameHi")
    private String ShNameHi;
    @Expose
    @SerializedName("SuraNameHi")
    private String SuraNameHi;
    /*Bangla*/
    @Expose
    @SerializedName("ShNameBn")
    private String ShNameBn;
    @Expose
    @SerializedName("SuraNameBn")
    private String SuraNameBn;
    /*Urdu*/
    @Expose
    @SerializedName("ShNameUr")
    private String ShNameUr;
    @Expose
    @SerializedName("SuraNameUr")
    private String SuraNameUr;
    /*Spanis*/
    @Expose
    @SerializedName("SuraNameEs")
    private String SuraNameEs;
    /*German*/
    @Expose
    @SerializedName("SuraNameDe")
    private String SuraNameDe;
    /*Indonisian*/
    @Expose
    @SerializedName("SuraNameId")
    private String SuraNameId;
    /*French*/
    @Expose
    @SerializedName("SuraNameFr")
    private String SuraNameFr;
    /*Turkish*/
    @Expose
    @SerializedName("SuraNameTr")
    private String SuraNameTr;


	/**
	 * Arguments are positional and all strings, so the compiler cannot catch two swapped values.
	 * The order is ids, image, link, then the eleven Sura names (ending En, Ar), then the six Sh
	 * names (ending En, Ar), then the two favourite markers. This differs from the order in which
	 * the fields are declared.
	 */
	public QuranLitenDTOs(String SuraID, String CategoryID, String ShId, String Shimage, String Link,
                          String SuraNameZh, String SuraNameHi, String SuraNameBn, String SuraNameUr, String SuraNameEs, String SuraNameDe,  String SuraNameId, String SuraNameFr, String SuraNameTr,String SuraNameEn, String SuraNameAr,
                          String ShNameZh, String ShNameHi, String ShNameBn, String ShNameUr, String ShNameEn, String ShNameAr, String FAVORITE, String QCFAVORITE) {

        this.SuraID = SuraID;
        this.CategoryID = CategoryID;
        this.ShId = ShId;
        this.Shimage = Shimage;
        this.Link = Link;

        this.SuraNameZh = SuraNameZh;
        this.SuraNameHi = SuraNameHi;
        this.SuraNameBn = SuraNameBn;
        this.SuraNameUr = SuraNameUr;
        this.SuraNameEs = SuraNameEs;
        this.SuraNameDe = SuraNameDe;

        this.SuraNameId = SuraNameId;
        this.SuraNameFr = SuraNameFr;
        this.SuraNameTr = SuraNameTr;
        this.SuraNameEn = SuraNameEn;
        this.SuraNameAr = SuraNameAr;

        this.ShNameZh = ShNameZh;
        this.ShNameHi = ShNameHi;
        this.ShNameBn = ShNameBn;
        this.ShNameUr = ShNameUr;
		this.ShNameEn = ShNameEn;
		this.ShNameAr = ShNameAr;
		this.FAVORITE = FAVORITE;
		this.QCFAVORITE = QCFAVORITE;
	}

	/**
	 * The 24-argument order with a twelfth Sura name, SuraNameIdo, after SuraNameAr (the app's
	 * twelfth language, as in the Azkar table's ido columns). This class has no field for it, so
	 * it is not kept.
	 */
	public QuranLitenDTOs(String SuraID, String CategoryID, String ShId, String Shimage, String Link,
                          String SuraNameZh, String SuraNameHi, String SuraNameBn, String SuraNameUr, String SuraNameEs, String SuraNameDe,  String SuraNameId, String SuraNameFr, String SuraNameTr,String SuraNameEn, String SuraNameAr, String SuraNameIdo,
                          String ShNameZh, String ShNameHi, String ShNameBn, String ShNameUr, String ShNameEn, String ShNameAr, String FAVORITE, String QCFAVORITE) {
		// Delegates to the other constructor with every argument except SuraNameIdo, so the
		// resulting object is identical to one built without it. The extra value must still sit
		// between SuraNameAr and ShNameZh, or every later argument lands in the wrong field.
		this(SuraID, CategoryID, ShId, Shimage, Link,
				SuraNameZh, SuraNameHi, SuraNameBn, SuraNameUr, SuraNameEs, SuraNameDe, SuraNameId, SuraNameFr, SuraNameTr, SuraNameEn, SuraNameAr,
				ShNameZh, ShNameHi, ShNameBn, ShNameUr, ShNameEn, ShNameAr, FAVORITE, QCFAVORITE);
	}

	/**
	 * 
	 * @return The ShNameEn
	 */
	public String getShNameEn() {
		// Returns null when the object came from JSON lacking this key, so callers that show the
		// name should expect null.
		return ShNameEn;
	}

	/**
	 * 
	 * @param ShNameEn
	 *            The ShNameEn
	 */
	public void setShNameEn(String ShNameEn) {
		this.ShNameEn = ShNameEn;
	}

	/**
	 * 
	 * @return The ShNameAr
	 */
	public String getShNameAr() {
		return ShNameAr;
	}

	/**
	 * 
	 * @param ShNameAr
	 *            The ShNameAr
	 */
	public void setShNameAr(String ShNameAr) {
		this.ShNameAr = ShNameAr;
	}

	/**
	 * 
	 * @return The SuraNameEn
	 */
	public String getSuraNameEn() {
		return SuraNameEn;
	}

	/**
	 * 
	 * @param SuraNameEn
	 *            The SuraNameEn
	 */
	public void setSuraNameEn(String SuraNameEn) {
		this.SuraNameEn = SuraNameEn;
	}

	/**
	 * 
	 * @return The SuraNameAr
	 */
	public String getSuraNameAr() {
		return SuraNameAr;
	}

	/**
	 * 
	 * @param SuraNameAr
	 *            The SuraNameAr
	 */
	public void setSuraNameAr(String SuraNameAr) {
		this.SuraNameAr = SuraNameAr;
	}

	/**
	 * 
	 * @return The CategoryID
	 */
	public String getCategoryID() {
		return CategoryID;
	}

	/**
	 * 
	 * @param CategoryID
	 *            The CategoryID
	 */
	public void setCategoryID(String CategoryID) {
		this.CategoryID = CategoryID;
	}

	/**
	 * 
	 * @return The SuraID
	 */
	public String getSuraID() {
		return SuraID;
	}

	/**
	 * 
	 * @param SuraID
	 *            The SuraID
	 */
	public void setSuraID(String SuraID) {
		this.SuraID = SuraID;
	}

	/**
	 * 
	 * @return The ShId
	 */
	public String getShId() {
		return ShId;
	}

	/**
	 * 
	 * @param ShId
	 *            The ShId
	 */
	public void setShId(String ShId) {
		this.ShId = ShId;
	}

	/**
	 * 
	 * @return The Shimage
	 */
	public String getShimage() {
		return Shimage;
	}

	/**
	 * 
	 * @param Shimage
	 *            The Shimage
	 */
	public void setShimage(String Shimage) {
		this.Shimage = Shimage;
	}

	/**
	 * 
	 * @return The Link
	 */
	public String getLink() {
		return Link;
	}

	/**
	 * 
	 * @param Link
	 *            The Link
	 */
	public void setLink(String Link) {
		this.Link = Link;
	}

	/**
	 * 
	 * @return The FAVORITE
	 */
	public String getFAVORITE() {
		// Returns the stored string unchanged. Gson or a setter may leave it null, so callers
		// should not call methods on it without a null check.
		return FAVORITE;
	}

	/**
	 * 
	 * @param FAVORITE
	 *            The FAVORITE
	 */
	public void setFAVORITE(String FAVORITE) {
		this.FAVORITE = FAVORITE;
	}

	/**
	 * 
	 * @return The QCFAVORITE
	 */
	public String getQCFAVORITE() {
		// Independent of FAVORITE: setting one never changes the other.
		return QCFAVORITE;
	}

	/**
	 * 
	 * @param QCFAVORITE
	 *            The QCFAVORITE
	 */
	public void setQCFAVORITE(String QCFAVORITE) {
		this.QCFAVORITE = QCFAVORITE;
	}

    /**
     * The accessors from here on cover the language-specific names. Each reads or writes exactly
     * one field, with no fallback to the English or Arabic value when it is null.
     */
    public String getShNameZh()
    {
        return ShNameZh;
    }

    public void setShNameZh(String ShNameZh) {
        this.ShNameZh = ShNameZh;
    }

    public String getSuraNameZh()
    {
        return SuraNameZh;
    }

    public void setSuraNameZh(String SuraNameZh) {
        this.SuraNameZh = SuraNameZh;
    }

    public String getShNameHi()
    {
        return ShNameHi;
    }

    public void setShNameHi(String ShNameHi) {
        this.ShNameHi = ShNameHi;
    }

    public String getSuraNameHi()
    {
        return SuraNameHi;
    }

    public void setSuraNameHi(String SuraNameHi) {
        this.SuraNameHi = SuraNameHi;
    }

    public String getShNameBn()
    {
        return ShNameBn;
    }

    public void setShNameBn(String ShNameBn) {
        this.ShNameBn = ShNameBn;
    }

    public String getSuraNameBn()
    {
        return SuraNameBn;
    }

    public void setSuraNameBn(String SuraNameBn) {
        this.SuraNameBn = SuraNameBn;
    }

    public String getShNameUr()
    {
        return ShNameUr;
    }

    public void setShNameUr(String ShNameUr) {
        this.ShNameUr = ShNameUr;
    }

    public String getSuraNameUr()
    {
        return SuraNameUr;
    }

    public void setSuraNameUr(String SuraNameUr) {
        this.SuraNameUr = SuraNameUr;
    }


    /**
     * From Es onward only Sura names are available. A caller wanting an Sh name in these languages
     * has no getter here and must pick another language's field.
     */
    public String getSuraNameEs()
    {
        return SuraNameEs;
    }

    public void setSuraNameEs(String SuraNameEs) {
        this.SuraNameEs = SuraNameEs;
    }

    public String getSuraNameDe()
    {
        return SuraNameDe;
    }

    public void setSuraNameDe(String SuraNameDe) {
        this.SuraNameDe = SuraNameDe;
    }


    public String getSuraNameId()
    {
        return SuraNameId;
    }

    public void setSuraNameId(String SuraNameId) {
        this.SuraNameId = SuraNameId;
    }


    public String getSuraNameFr()
    {
        return SuraNameFr;
    }

    public void setSuraNameFr(String SuraNameFr) {
        this.SuraNameFr = SuraNameFr;
    }
    /**
     * Tr is the last language accessor. Setters like the one below accept null and overwrite
     * whatever Gson or the constructor stored.
     */
    public String getSuraNameTr()
    {
        return SuraNameTr;
    }

    public void setSuraNameTr(String SuraNameTr) {
        this.SuraNameTr = SuraNameTr;
    }

}
