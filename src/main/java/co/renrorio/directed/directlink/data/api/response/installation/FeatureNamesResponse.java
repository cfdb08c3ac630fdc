/*
 * Gson and Parceler target describing one feature entry: names, category, visibility and enabled
 * state, an integer range with step and default, an option count and index strings. Most numeric
 * fields are boxed, so a key missing from the JSON stays null, and the Parcelable wrapper keeps
 * that null distinct with a marker int. The object is read through getters only, and toString
 * summarizes four of its fields.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FeatureNamesResponse {

	@SerializedName("Category")
	String mCategory;

    @SerializedName("CategoryID")
    Integer mCategoryId;

    @SerializedName("DefaultUsed")
    String mDefaultUsed;

    @SerializedName("IntDefault")
	Integer mDefaultValue;

	@SerializedName("AppliesToOutputs")
	Integer mAppliesToOutputs;

	@SerializedName("OptionDescription")
	Integer mOptionDescription;

	@SerializedName("TotalOptions")
	Integer mOptionCount;

    @SerializedName("FeatureIndex")
	Integer mFeatureIndex;

    @SerializedName("IntStartIndex")
	Integer mIntStartIndex;

    /**
     * This is a primitive, unlike its neighbours, so a missing key reads as false and the parcel
     * stores it without a null marker.
     */
    @SerializedName("IsVisible")
	boolean mIsVisible;

	/**
	 * The enabled state is held as an Integer, not a Boolean, so callers compare the number
	 * themselves and must handle null.
	 */
	@SerializedName("IsEnabled")
	Integer mIsEnabled;

	@SerializedName("NewIndex")
	String mNewIndex;

	@SerializedName("OriginalIndex")
	String mOriginalIndex;
	
    @SerializedName("PrivateName")
	String mPrivateName;

	@SerializedName("PublicName")
	String mPublicName;

	@SerializedName("Verbose")
	String mVerbose;

	@SerializedName("IntInc")
	Integer mValueIncrement;

	@SerializedName("IntMin")
	Integer mValueLowerBound;

	@SerializedName("IntMax")
	Integer mValueUpperBound;

	/**
	 * Boxed Boolean gives three states: true, false, or null when the key is absent.
	 */
	@SerializedName("WriteRequired")
	Boolean mWriteRequired;

	/**
	 * The package-private no-argument constructor is what the Parcelable wrapper in this package
	 * calls before it fills the fields one by one.
	 */
	FeatureNamesResponse() {
	}

	/**
	 * The twenty arguments follow an order different from the field declarations. Many
	 * neighbouring arguments share a type, for example the Integer bounds, increment and default,
	 * so swapped arguments compile without error and land in the wrong fields.
	 */
	public FeatureNamesResponse(Integer featureIndex, String privateName, String publicName, boolean isVisible, Integer valueLowerBound, Integer valueUpperBound, Integer valueIncrement, Integer defaultValue, Integer intStartIndex, Integer optionCount, String category, Integer categoryId, String verbose, String defaultUsed, String originalIndex, String newIndex, Integer isEnabled, Integer optionDescription, Integer appliesToOutputs, Boolean writeRequired) {
		mFeatureIndex = featureIndex;
		mPrivateName = privateName;
		mPublicName = publicName;
		mIsVisible = isVisible;
		mValueLowerBound = valueLowerBound;
		mValueUpperBound = valueUpperBound;
		mValueIncrement = valueIncrement;
		mDefaultValue = defaultValue;
		mIntStartIndex = intStartIndex;
		mOptionCount = optionCount;
		mCategory = category;
		mCategoryId = categoryId;
		mVerbose = verbose;
		mDefaultUsed = defaultUsed;
		mOriginalIndex = originalIndex;
		mNewIndex = newIndex;
		mIsEnabled = isEnabled;
		mOptionDescription = optionDescription;
		mAppliesToOutputs = appliesToOutputs;
		mWriteRequired = writeRequired;
	}

	public Integer getFeatureIndex() {
		return mFeatureIndex;
	}

	public String getPrivateName() {
		return mPrivateName;
	}

	public String getPublicName() {
		return mPublicName;
	}

	public boolean isVisible() {
		return mIsVisible;
	}

	public Integer getValueLowerBound() {
		return mValueLowerBound;
	}

	public Integer getValueUpperBound() {
		return mValueUpperBound;
	}

	public Integer getValueIncrement() {
		return mValueIncrement;
	}

	public Integer getDefaultValue() {
		return mDefaultValue;
	}

	public Integer getIntStartIndex() {
		return mIntStartIndex;
	}

	public Integer getOptionCount() {
		return mOptionCount;
	}

	public String getCategory() {
		return mCategory;
	}

	public Integer getCategoryId() {
		return mCategoryId;
	}

	public String getVerbose() {
		return mVerbose;
	}

	public String getDefaultUsed() {
		return mDefaultUsed;
	}

	public String getOriginalIndex() {
		return mOriginalIndex;
	}

	public String getNewIndex() {
		return mNewIndex;
	}

	public Integer getIsEnabled() {
		return mIsEnabled;
	}

	public Integer getOptionDescription() {
		return mOptionDescription;
	}

	public Integer getAppliesToOutputs() {
		return mAppliesToOutputs;
	}

	public Boolean getWriteRequired() {
		return mWriteRequired;
	}

	@Override
	public String toString() {
		// Only the category, public name, feature index and enabled value appear, for example
		// FeatureNamesResponse{mCategory='X', mPublicName='Y', mFeatureIndex=3, mIsEnabled=1}, and
		// null fields print as null.
		return "FeatureNamesResponse{" +
				"mCategory='" + mCategory + '\'' +
				", mPublicName='" + mPublicName + '\'' +
				", mFeatureIndex=" + mFeatureIndex +
				", mIsEnabled=" + mIsEnabled +
				'}';
	}
}
