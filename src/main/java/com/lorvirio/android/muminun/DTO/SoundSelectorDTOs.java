package com.lorvirio.android.muminun.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry in a sound list, combining a selection flag with its IDs and source URL.
 */
public class SoundSelectorDTOs {

	/**
	 * The JSON key starts with a capital I. The field is a primitive, so a missing key reads as
	 * false. Its getter is getIsSelected, not isIsSelected.
	 */
	@Expose
	@SerializedName("IsSelected")
	private boolean IsSelected;
	@Expose
	@SerializedName("soundUrl")
	private String soundUrl;
	@Expose
	@SerializedName("title")
	private String title;
	@Expose
	@SerializedName("soundId")
	private int soundId;
	@Expose
	@SerializedName("typeId")
	private int typeId;
	@Expose
	@SerializedName("customSoundId")
	private int customSoundId;

	/**
	 * soundId, typeId and customSoundId are adjacent ints, so swapping them compiles without
	 * warning. Gson may build instances without calling this constructor.
	 */
	public SoundSelectorDTOs(boolean isSelected, String soundUrl, String title,
			int soundId, int typeId, int customSoundId) {
		super();
		IsSelected = isSelected;
		this.soundUrl = soundUrl;
		this.title = title;
		this.soundId = soundId;
		this.typeId = typeId;
		this.customSoundId = customSoundId;
	}

	/**
	 * 
	 * @return The IsSelected
	 */
	public boolean getIsSelected() {
		return IsSelected;
	}

	/**
	 * 
	 * @param IsSelected
	 *            The IsSelected
	 */
	public void setIsSelected(boolean IsSelected) {
		this.IsSelected = IsSelected;
	}

	/**
	 * 
	 * @return The soundUrl
	 */
	public String getSoundUrl() {
		return soundUrl;
	}

	/**
	 * 
	 * @param soundUrl
	 *            The soundUrl
	 */
	public void setSoundUrl(String soundUrl) {
		this.soundUrl = soundUrl;
	}

	/**
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *            The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return The soundId
	 */
	public int getSoundId() {
		return soundId;
	}

	/**
	 * 
	 * @param soundId
	 *            The soundId
	 */
	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	/**
	 * 
	 * @return The typeId
	 */
	public int getTypeId() {
		return typeId;
	}

	/**
	 * 
	 * @param typeId
	 *            The typeId
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * 
	 * @return The customSoundId
	 */
	public int getCustomSoundId() {
		return customSoundId;
	}

	/**
	 * 
	 * @param customSoundId
	 *            The customSoundId
	 */
	public void setCustomSoundId(int customSoundId) {
		this.customSoundId = customSoundId;
	}

}
