/*
 * Builds a collapsible section: a title row whose arrow switches a content container between zero
 * height and the summed measured height of its rows, animating both the height and the arrow's
 * rotation. Callers fill the container through the add* methods. Each one inflates a row layout,
 * indents it by the current nesting level and wraps it in a holder class that binds a
 * DeviceConfigurationViewModel to the row's views. Sub-group titles raise the level for the rows
 * added after them and decreaseLevel lowers it again, so call order decides indentation. Holders
 * follow the view model through onSelectedValueChanged and picker results through
 * updateDataFromIntent, while the model's aux entries become swipe buttons or button panels built
 * by two helper classes.
 */
package co.renrorio.directed.directlink.presentation.components

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatImageView
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration.DeviceConfigurationViewModel

import com.daimajia.swipe.SwipeLayout
import com.norlera.directfirmware.api.infrastructure.AuxTypeEnum
import com.norlera.directfirmware.api.infrastructure.ComponentTypeUIEnum
import com.norlera.directfirmware.api.models.res.FeatureAuxItemResModel
import com.norlera.directfirmware.api.models.res.FeatureAuxResModel
import com.norlera.directfirmware.api.models.res.FeatureResModel
import com.squareup.picasso.Picasso
import com.warkiz.widget.IndicatorSeekBar

import timber.log.Timber

/**
 * Vertical LinearLayout that inflates its own title row and content container. Its mutable state
 * is the expanded flag, the two animators of the last toggle and the indent level used for new
 * rows.
 */
class ExpandableLinearLayout : LinearLayout {

    companion object {
        const val SELECTOR_REQUEST_CODE = 33657
    }

    /**
     * Starts true, so a view whose attributes omit expanded shows its content. expandCollapse
     * flips it before working out the animation range, so the flag always describes the state
     * being moved to.
     */
    private var mIsExpanded = true
    /**
     * The height and rotation animators of the last animated toggle are kept so the next toggle
     * can cancel them. Without this, two animators could write the container height and arrow
     * angle in turn.
     */
    private var mAnimator: ValueAnimator? = null
    private var mRotationAnimator: ValueAnimator? = null

    /**
     * Indent depth for rows added through addContent; each level adds one R.dimen.level_margin of
     * left margin. decreaseLevel clamps it at 0, so it never goes negative.
     */
    private var currentLevel = 0


    private lateinit var mTitleTextView: TextView
    private lateinit var mArrowImageView: AppCompatImageView
    /**
     * Holds every row added by the add* methods, and its height is what expanding and collapsing
     * change. Rows stay attached while collapsed; they are only squeezed to zero height.
     */
    private lateinit var mContainerLayout: LinearLayout
    private lateinit var mTitleLayout: ConstraintLayout

    private lateinit var mMainContainer: LinearLayout

    /**
     * Every constructor runs initialize, so the views and the expanded state are set up whichever
     * constructor the framework or a caller uses.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize(context, attrs)
    }


    /**
     * Inflates the section, looks up its parts and wires the arrow, then applies the title and
     * expanded attributes when an attribute set is given. With no attributes the container keeps
     * the layout params it was inflated with.
     */
    private fun initialize(context: Context?, attrs: AttributeSet?) {
        orientation = VERTICAL

        if (context == null) {
            return
        }

        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children go straight into this LinearLayout, which
        // is why the findViewById calls on this view below can find them.
        layoutInflater.inflate(R.layout.component_expandable_linear_layout, this, true)

        requestLayout()

        // The title text and container ids come from com.norlera.android.directlink.R, while the
        // arrow, title row and main container ids come from this module's R.
        mTitleTextView = findViewById(com.norlera.android.directlink.R.id.titleTextView)
        mArrowImageView = findViewById(R.id.arrowImageView)
        mContainerLayout = findViewById(com.norlera.android.directlink.R.id.containerLayout)
        mTitleLayout = findViewById(R.id.titleLayout)
        mMainContainer = findViewById(R.id.mainContainer)


        mArrowImageView.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
        // Only the arrow toggles the section; this method sets no listener on the rest of the
        // title row.
        mArrowImageView.setOnClickListener { expandCollapse() }


        if (attrs == null) {
            return
        }


        // The typed array is recycled in finally, so it is released even when reading an attribute
        // throws; such exceptions are swallowed, leaving whatever was already applied.
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableLinearLayout,
                0, 0)

        try {
            mTitleTextView.setText(a.getString(R.styleable.ExpandableLinearLayout_title) ?: "")
            // A missing expanded attribute counts as true, matching the field's initial value.
            mIsExpanded = a.getBoolean(R.styleable.ExpandableLinearLayout_expanded, true)

            // Rotate arrow base on state
            mArrowImageView.setRotation(if (mIsExpanded) 0f else 90f)
            mArrowImageView.requestLayout()
            Timber.d("Set Rotation Initialize ${mArrowImageView.rotation}")

            // Set layout height base on state
            if (!mIsExpanded) {
                // When the section starts collapsed, a height of 0 hides all rows without removing
                // them. When it starts expanded, WRAP_CONTENT lets rows added later grow the
                // container.
                mContainerLayout.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        0)
            } else {
                mContainerLayout.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT)
            }
        } catch (ex : Exception) {
            // Ignored
        }
        finally {
            a.recycle()
        }
    }

    /**
     * Flips the state first, then measures each row at this view's exact width with unspecified
     * height and adds up the measured heights to get the open size. For example, rows of 48, 48
     * and 120 px give 216, so expanding animates 0 to 216 and collapsing 216 to 0, both over 300
     * ms. With animated false, the end height and end angle are applied at once.
     */
    private fun expandCollapse(animated : Boolean = true) {
        mIsExpanded = !mIsExpanded

        var targetHeight = 0

        val childCount = mContainerLayout.childCount
        for (i in 0 until childCount) {
            mContainerLayout.getChildAt(i).measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            targetHeight += mContainerLayout.getChildAt(i).measuredHeight
        }

        mContainerLayout.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val mStart = if (mIsExpanded) 0 else targetHeight
        val mEnd = if (mIsExpanded) targetHeight else 0


        // Cancelling any running animators stops an earlier toggle from writing height or rotation
        // after this one has started.
        if (mAnimator != null) {
            mAnimator!!.cancel()
        }

        if (mRotationAnimator != null) {
            mRotationAnimator!!.cancel()
        }

        // The rotation starts from the arrow's current angle, so a toggle made mid-turn continues
        // from where the arrow is. 0 degrees means expanded and 90 means collapsed, the same
        // mapping initialize uses.
        var mCurrentRotation = mArrowImageView.getRotation();
        var mTargeteRotation = if (mIsExpanded) 0f else 90f

        if (animated) {
            // Each frame writes the animated pixel height into the container's existing layout
            // params, then requests layout on both the container and this view so the parents
            // follow the size change.
            mAnimator = ValueAnimator.ofInt(mStart, mEnd)
            mAnimator!!.duration = 300
            mAnimator!!.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                mContainerLayout.layoutParams.height = value
                mContainerLayout.requestLayout()
                requestLayout()
            }
            mAnimator!!.start()

            // Create our ValueAnimator
            mRotationAnimator = ValueAnimator.ofFloat(mCurrentRotation, mTargeteRotation);
            // The lambda parameter shadows the field, so this block sets up the animator just
            // created. Its linear interpolator turns the arrow at a steady rate, while the height
            // animator keeps ValueAnimator's default interpolator.
            mRotationAnimator?.let {mRotationAnimator ->
                mRotationAnimator.duration = 300
                mRotationAnimator.interpolator = LinearInterpolator()


                // Add an update listener to change the underlying View
                mRotationAnimator.addUpdateListener { valueAnimator ->
                    val value = valueAnimator.animatedValue as Float
                    mArrowImageView.setRotation(value)
                    mArrowImageView.requestLayout()
                }
                mRotationAnimator.start()
            }

        } else {
            // Set a non animated height
            var layoutParams : ViewGroup.LayoutParams? = mContainerLayout.layoutParams;
            // This path is used by collapseWithNoAnimation and expandWithNoAnimation. It creates
            // LinearLayout params if the container has none, then jumps straight to the end height
            // and the final arrow angle.
            if (layoutParams == null) {
                layoutParams = LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, mEnd)
            }
            layoutParams.height = mEnd
            mContainerLayout.layoutParams = layoutParams
            mContainerLayout.requestLayout()
            requestLayout()


            mArrowImageView.rotation = mTargeteRotation
            mArrowImageView.requestLayout()
            Timber.d("Set Rotation expandCollapse ${mArrowImageView.rotation}")


        }

    }

    /**
     * Reads the same TextView that the title attribute fills in initialize and that setTitle
     * writes.
     */
    fun getTitle(): String {
        return mTitleTextView.text.toString()
    }

    fun setTitle(value: String) {
        mTitleTextView.text = value
    }

    /**
     * Inflates with this view as parent but attachToRoot false, so the row gets
     * LinearLayout.LayoutParams, which the cast below needs, without being attached here. It is
     * then added to the container. The left margin is currentLevel times level_margin; for
     * example, level 2 with a 16 px dimen gives 32 px.
     */
    private fun addContent(layoutResId : Int) : View {
        val inflater = LayoutInflater.from(context)
        val inflatedView = inflater.inflate(layoutResId, this, false)

        (inflatedView.layoutParams as LinearLayout.LayoutParams).also { lp -> lp.leftMargin = currentLevel * context.resources.getDimensionPixelSize(R.dimen.level_margin)
            }
        mContainerLayout.addView(inflatedView)

        mContainerLayout.requestLayout()
        mContainerLayout.isMeasureWithLargestChildEnabled
        requestLayout()

        return inflatedView
    }

    /**
     * Blank text adds nothing and leaves the level unchanged. Otherwise the title row is added
     * directly, without addContent's indent margin, and the level rises so that following rows sit
     * one step deeper; closing the group needs a decreaseLevel call.
     */
    fun addSubGroupTitle(text : String){
        if (text.isBlank()) {return}

        // View.inflate with a null root, so the title row gets its layout params from the
        // container's addView.
        val subGroupTitle = inflate(context, R.layout.component_expandable_linear_layout_sub_group_title, null)
        val subGroupTitleTextView = subGroupTitle.findViewById<TextView>(R.id.subGroupTitleTextView);

        subGroupTitleTextView.text = text
        mContainerLayout.addView(subGroupTitle)

        increaseLevel()
    }

    fun increaseLevel() {
        currentLevel += 1
    }

    /**
     * Clamped at 0, so extra calls cannot produce a negative left margin for later rows.
     */
    fun decreaseLevel() {
        currentLevel -= 1
        if (currentLevel < 0) {
            currentLevel = 0
        }
    }

    /**
     * The state is checked first because expandCollapse always flips it; calling it here on an
     * already collapsed section would expand it instead.
     */
    fun collapseWithNoAnimation() {
        if (mIsExpanded) {
            expandCollapse(false)
        }
    }

    /**
     * Same guard as collapseWithNoAnimation, in the opposite direction.
     */
    fun expandWithNoAnimation() {
        if (!mIsExpanded) {
            expandCollapse(false)
        }

    }

    /**
     * Removes every row but leaves currentLevel as it is, so rows added next keep the old indent
     * unless the level is lowered first.
     */
    fun clearAll() {
        mContainerLayout.removeAllViews()
    }

    /**
     * Both slider methods inflate the same layout and differ only in the canHide flag passed to
     * SliderViewHolder: true here, false in addSlider.
     */
    fun addSliderH(viewModel: DeviceConfigurationViewModel) : SliderViewHolder {
        val view = addContent(R.layout.item_device_configuration_slider)
        return SliderViewHolder(view, viewModel, true)
    }

    fun addSlider(viewModel: DeviceConfigurationViewModel) : SliderViewHolder {
        val view = addContent(R.layout.item_device_configuration_slider)
        return SliderViewHolder(view, viewModel, false)
    }

    fun addSelector(viewModel: DeviceConfigurationViewModel) : SelectorViewHolder {
        val view = addContent(R.layout.item_device_configuration_dropdown)
        return SelectorViewHolder(view, viewModel)
    }

    fun addButtonSelector(viewModel: DeviceConfigurationViewModel) : ButtonSelectorViewHolder {
        val view = addContent(R.layout.item_device_configuration_button_selector)
        return ButtonSelectorViewHolder(view, viewModel)
    }

    /**
     * Toggle rows reuse the dropdown row layout; ToggleSwitchViewHolder hides the parts of it that
     * a toggle does not use.
     */
    fun addToggle(viewModel: DeviceConfigurationViewModel) : ToggleSwitchViewHolder {
        val view = addContent(R.layout.item_device_configuration_dropdown)
        return ToggleSwitchViewHolder(view, viewModel)
    }

    /**
     * The holder is bound to a view model built from an empty FeatureResModel, so it is tied to no
     * real feature. The holder's init hides the image and test button, and this method shows them
     * again afterwards, so these settings must come after construction.
     */
    fun addTextItemWithImage(title : String, subTitle : String = "", showButton : Boolean = false) : TextViewHolderOptional {
        val view = addContent(R.layout.item_device_configuration_optional)
        val holder = TextViewHolderOptional(view, DeviceConfigurationViewModel(FeatureResModel(), null))
        holder.titleTextView.text = title
        holder.subTitleTextView.text = subTitle
        holder.subTitleTextView.visibility = if (subTitle.isEmpty()) GONE else VISIBLE
        holder.optionalImageView.visibility = VISIBLE
        holder.arrowImageView.visibility = GONE
        if (showButton) {
            holder.buttonTestOptional.visibility = VISIBLE
        }
        return holder
    }

    /**
     * allowSwipe true does not force swiping on. It only skips the disabling, leaving whatever the
     * holder's init decided from the model's aux list. An empty subTitle hides the subtitle view.
     */
    fun addTextItem(title : String, subTitle : String = "", allowSwipe : Boolean = false) : TextViewHolder {
        val view = addContent(R.layout.item_device_configuration_dropdown)
        val holder = TextViewHolder(view, DeviceConfigurationViewModel(FeatureResModel(), null))
        holder.titleTextView.text = title
        holder.subTitleTextView.text = subTitle
        holder.subTitleTextView.visibility = if (subTitle.isEmpty()) GONE else VISIBLE
        holder.arrowImageView.visibility = GONE
        if (!allowSwipe) {
            holder.swipeLayout.setSwipeEnabled(false)
        }
        return holder
    }

    /**
     * The subtitle becomes the edit field's hint rather than its text, so the field itself starts
     * empty.
     */
    fun addEditTextItem(title : String, subTitle : String = "", allowSwipe : Boolean = false) : EditTextViewHolder {
        val view = addContent(R.layout.item_device_configuration_edit_text)
        val holder = EditTextViewHolder(view, DeviceConfigurationViewModel(FeatureResModel(), null))
        holder.titleTextView.text = title
        holder.subTitleEditTextView.hint = subTitle
        holder.subTitleEditTextView.visibility = VISIBLE
        holder.arrowImageView.visibility = GONE
        if (!allowSwipe) {
            holder.swipeLayout.setSwipeEnabled(false)
        }
        return holder
    }

    /**
     * Base for the row holders: keeps the row view and its view model and offers no-op hooks.
     * Subclasses override only the hooks they need, so any hook may be called on any holder.
     */
    abstract class ViewHolderBase(
            val itemView: View,
            val viewModel: DeviceConfigurationViewModel
    ) {
        open fun updateSelectedValueText(featureID : String, value : String, update: Boolean) {}
        open fun updateDataFromFeatureID(featureID: String) {}
        open fun updateDataFromIntent(intent: Intent) {}
    }

    /**
     * Binds a slider row: title, value text, range from minRange and maxRange, an optional on/off
     * switch, swipe buttons and button panels. The model must be non-null and selectedValue must
     * parse as a float, or init throws.
     */
    class SliderViewHolder(
            itemView: View,
            viewModel: DeviceConfigurationViewModel,
            canHide: Boolean
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout : SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val titleTextView: TextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)
        val auxContainerLayout : LinearLayout = itemView.findViewById(R.id.auxContainerLayout)
        /**
         * These lists hold one helper per matching aux entry, in the order the entries appear in
         * the model.
         */
        val swipeAuxViewHolderList : MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList : MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        val toggleSwitchStatusSelector : Switch = itemView.findViewById(R.id.switchStatus)

        /**
         * Maps the feature id to the value captured at construction, and updateSelectedValueText
         * with update false restores from here. Only init puts into it, so it holds this row's
         * single entry.
         */
        val toggleList : ArrayMap<String, String> = ArrayMap()
        var featureID : String = ""
        var featureValue : String = ""



        init {
            swipeLayout.setClickToClose(true)

            titleTextView.text = viewModel.model!!.description
            valueTextView.text = viewModel.selectedValue

            featureID = viewModel.model!!.featureId
            featureValue = viewModel.selectedValue
            toggleList.put(featureID, featureValue)

            // toFloat throws NumberFormatException for a blank or non-numeric selectedValue:
            // "12.5" gives 12.5f, while "" fails.
            val currentPositionFloat = viewModel.selectedValue.toFloat()
            val min = viewModel.model!!.minRange
            val max = viewModel.model!!.maxRange
            slider.setMin(min)
            slider.setMax(max)


            // When the model has an options id the switch is shown, and a value above 0 means on.
            // Turning the switch off sets the slider to 0. Turning it back on restores the value
            // captured at construction, not the latest one. Without one the slider shows the value.
            if (viewModel.model!!.optionsId != null ) {
                toggleSwitchStatusSelector.visibility = VISIBLE
                if (currentPositionFloat > 0) {
                    toggleSwitchStatusSelector.isChecked = true
                    slider.setProgress(currentPositionFloat)
                } else {
                    toggleSwitchStatusSelector.isChecked = false
                    slider.setProgress(0f)
                }


                toggleSwitchStatusSelector.setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (isChecked) {
                        slider.setProgress(currentPositionFloat)
                    } else {
                        slider.setProgress(0f)
                    }
                }
            } else {
                toggleSwitchStatusSelector.visibility = GONE
                slider.setProgress(currentPositionFloat)
            }

            // Swiping is enabled only when the model has at least one SWIPE_BUTTONS aux. Each such
            // aux adds its buttons to the same swipeButtonsLayout.
            val swipeButtonList =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.SWIPE_BUTTONS}
            swipeLayout.setSwipeEnabled(swipeButtonList.isNotEmpty())
            swipeButtonList.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            // Each PANEL_BUTTONS aux adds one panel to auxContainerLayout, and the container is
            // hidden when there are none.
            val auxLists =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.PANEL_BUTTONS}
            auxContainerLayout.visibility = if (auxLists.isNotEmpty()) VISIBLE else GONE
            auxLists.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }



            // Assigning here replaces any handler the view model already had, so only the most
            // recently bound holder receives changes. The swipe panel closes on every change. A
            // blank value leaves the slider where it is, and valueTextView is not touched here.
            viewModel.onSelectedValueChanged = { value, text ->
                swipeLayout.close()
                swipeLayout.setEnabled(true)
                if (!value.isBlank()) {
                    slider.setProgress(value.toFloat())
                }

            }
        }

        /**
         * With update false, the value argument is ignored and a matching feature id restores the
         * construction value. For example, a row built with "30" shows "30" and moves the slider
         * back to 30 after any later change. A non-matching id changes nothing. With update true
         * only the text changes and the slider stays put.
         */
        override fun updateSelectedValueText(featureID : String, value: String, update: Boolean) {
            super.updateSelectedValueText(featureID, value, update)

            if (!update) {
                for (feature in toggleList) {
                    if (featureID == feature.key) {
                        valueTextView.text = feature.value
                        slider.setProgress(feature.value.toFloat())
                    }
                }

            } else {
                valueTextView.text = value
            }
        }

        /**
         * The new value is taken from the "extra_items" string extra.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)

            intent.getIntExtra("extra_selected_index", -1)
            val newValue = intent.getStringExtra("extra_items")
            intent.getStringExtra("extra_property_name")

            // The selection text passed is always the fixed "On", whatever value arrives.
            viewModel.setSelection(newValue, "On")

        }


    }

    /**
     * Binds a dropdown row whose value is shown from the view model's selected text and options. A
     * related SLIDER view model can show a subtitle and slider under the row when its visibility
     * condition matches this row's value.
     */
    class SelectorViewHolder(
            itemView: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout : SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val titleTextView: TextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)
        val arrowImageView: AppCompatImageView = itemView.findViewById(R.id.arrowImageView)
        val notificationImageView: AppCompatImageView = itemView.findViewById(R.id.notificationImageView)

        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)
        val auxContainerLayout : LinearLayout = itemView.findViewById(R.id.auxContainerLayout)
        val swipeAuxViewHolderList : MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList : MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        // Not used in this case
        val toggleSwitchStatusSelector : Switch = itemView.findViewById(R.id.switchStatus)

        /**
         * Holds the related slider's last condition split on '=', rebuilt on every updateRelated
         * call.
         */
        private var visibilityConditionArray : List<String>? = null

        init {
            toggleSwitchStatusSelector.visibility = GONE

            swipeLayout.setClickToClose(true)
            // The row is disabled as soon as the swipe panel starts opening and enabled again once
            // it has fully closed.
            swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {
                    swipeLayout.setEnabled(false)
                }

                override fun onOpen(layout: SwipeLayout?) {}

                override fun onStartClose(layout: SwipeLayout?) {}

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}

                override fun onClose(layout: SwipeLayout?) {
                    swipeLayout.setEnabled(true)
                }
            })

            itemView.isClickable = true

            titleTextView.text = viewModel.model!!.description
            subTitleTextView.visibility = GONE
            slider.visibility = GONE


            valueTextView.text = viewModel.selectedText

            // Every selection change on the view model reruns internalUpdate. The direct call
            // right after it fills the row before any change happens. This assignment replaces any
            // earlier handler.
            viewModel.onSelectedValueChanged = { value, text ->
                internalUpdate()
            }
            internalUpdate()


            // Same swipe and panel setup as in SliderViewHolder: swiping only with SWIPE_BUTTONS
            // aux, and panels hidden when there is no PANEL_BUTTONS aux.
            val swipeButtonList =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.SWIPE_BUTTONS}
            swipeLayout.setSwipeEnabled(swipeButtonList.isNotEmpty())

            swipeButtonList.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val auxLists =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.PANEL_BUTTONS}
            auxContainerLayout.visibility = if (auxLists.isNotEmpty()) VISIBLE else GONE
            auxLists.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }

            // Keep the slider in sync with the related slider view model
            if (viewModel.relatedViewModels.size > 0) {
                // Only the first related view model is checked. Its handler is replaced so that
                // this row's slider follows that slider's value, with blank values ignored. With
                // no related models the slider stays hidden.
                if ((viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model?.componentTypeUI == ComponentTypeUIEnum.SLIDER) {
                    (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).onSelectedValueChanged = { value, _ ->
                        if (!value.isBlank()) {
                            slider.setProgress(value.toFloat())
                        }
                    }
                }
            } else {
                slider.visibility = GONE
            }
        }

        // Update internal elements of the layout
        private fun updateRelated() {
            Timber.d("TAG internal update related for Slidder text %s", viewModel.selectedValue)

            // Needs exactly one related view model whose component type is SLIDER; otherwise the
            // slider is hidden. A condition like "{PARENT_VALUE}=2" shows the subtitle and slider
            // only while this row's selectedValue is "2". A null condition becomes "", which
            // splits to [""] and leaves visibility unchanged.
            if (viewModel.relatedViewModels.count() == 1 &&
               (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model?.componentTypeUI == ComponentTypeUIEnum.SLIDER) {

                subTitleTextView.text = (viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model?.description

                visibilityConditionArray = ((viewModel.relatedViewModels[0] as DeviceConfigurationViewModel).model?.visibilityCondition
                        ?: "").split("=")

                visibilityConditionArray?.also {
                    if (it[0] == "{PARENT_VALUE}") {

                        if (viewModel.selectedValue == visibilityConditionArray!![1]) {
                            subTitleTextView.visibility = View.VISIBLE
                            slider.visibility = View.VISIBLE


                        } else {
                            subTitleTextView.visibility = View.GONE
                            slider.visibility = View.GONE
                        }
                    }
                }


            } else {
                slider.visibility = View.GONE

            }
        }//updateRelated


        // Update internal elements of the layout
        private fun internalUpdate() {
            // Closes the swipe panel and enables the row again before refreshing the text and the
            // related slider, so any selection change ends with the row closed.
            swipeLayout.close();
            swipeLayout.setEnabled(true)


            valueTextView.text = viewModel.selectedText
            updateRelated()


            // When options exist, a selectedValue matching no item's value shows the notification
            // icon and puts the raw value in place of the selected text, while a match hides the
            // icon. When listOptions is null, both stay as set above.
            viewModel?.listOptions?.also {options ->
                var found = options.items!!.find {item ->  item.value == viewModel.selectedValue}
                found?.also {
                    notificationImageView.visibility = GONE
                }?:also {
                    notificationImageView.visibility = VISIBLE
                    valueTextView.text = viewModel.selectedValue
                }

            }
        }

        /**
         * A non-negative extra_selected_index picks that item from listOptions. A missing extra
         * defaults to -1, and any negative index clears the selection to empty value and text. The
         * index must lie within items, or get throws IndexOutOfBoundsException.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)

            var selectedIndex = intent.getIntExtra("extra_selected_index", -1)

            if ( selectedIndex >= 0)
            {
                val item = viewModel.listOptions!!.items!!.get(selectedIndex)
                viewModel.setSelection(item.value, item.description)
            } else {
                viewModel.setSelection("", "")
            }


        }


    }

    /**
     * Every optional part starts hidden, and addTextItemWithImage turns on the ones it needs after
     * construction. Only the swipe flag is set from the aux list; no swipe buttons or panels are
     * built.
     */
    class TextViewHolderOptional(
            itemView: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout : SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val titleTextView: TextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)
        val toggleSwitchStatusSelector : Switch = itemView.findViewById(R.id.switchStatus)
        val optionalImageView : ImageView = itemView.findViewById(R.id.imageViewOption)
        val buttonTestOptional : Button = itemView.findViewById(R.id.buttonTest)


        init {
            optionalImageView.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)

            valueTextView.visibility = View.GONE
            toggleSwitchStatusSelector.visibility = GONE
            buttonTestOptional.visibility = GONE

            val swipeButtonList =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.SWIPE_BUTTONS}
            swipeLayout.setSwipeEnabled(swipeButtonList.isNotEmpty())
        }

    }


    /**
     * Plain text row: the slider, value, switch, arrow and image are hidden, while swipe buttons
     * and panels are built from the model's aux list as in the other holders.
     */
    class TextViewHolder(
            itemView: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout : SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val titleTextView: TextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)
        val auxContainerLayout : LinearLayout = itemView.findViewById(R.id.auxContainerLayout)
        val swipeAuxViewHolderList : MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList : MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)

        val toggleSwitchStatusSelector : Switch = itemView.findViewById(R.id.switchStatus)
        val optionalImageView : ImageView = itemView.findViewById(R.id.imageViewOption)


        init {
            optionalImageView.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)

            slider.visibility = View.GONE
            valueTextView.visibility = View.GONE
            toggleSwitchStatusSelector.visibility = GONE

            val swipeButtonList =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.SWIPE_BUTTONS}
            swipeLayout.setSwipeEnabled(swipeButtonList.isNotEmpty())

            swipeButtonList.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val auxLists =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.PANEL_BUTTONS}
            auxContainerLayout.visibility = if (auxLists.isNotEmpty()) VISIBLE else GONE
            auxLists.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }
        }

    }

    /**
     * Edit row with the same aux handling as TextViewHolder. The subtitle is an EditText, whose
     * hint is set by addEditTextItem.
     */
    class EditTextViewHolder(
            itemView: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(itemView, viewModel) {

        val swipeLayout : SwipeLayout = itemView.findViewById(R.id.swipeLayout)
        val titleTextView: TextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleEditTextView: EditText = itemView.findViewById(R.id.subTitleEditTextView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.arrowImageView)
        val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)
        val swipeButtonsLayout: LinearLayout = itemView.findViewById(R.id.swipeButtonsLayout)
        val auxContainerLayout : LinearLayout = itemView.findViewById(R.id.auxContainerLayout)
        val swipeAuxViewHolderList : MutableList<SwipeButtonsViewHolder> = mutableListOf()
        val auxButtonsViewHolderList : MutableList<AuxButtonsPanelViewHolder> = mutableListOf()

        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)

        init {
            arrowImageView.visibility = View.GONE
            swipeLayout.setClickToClose(true)

            slider.visibility = View.GONE
            valueTextView.visibility = View.GONE

            val swipeButtonList =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.SWIPE_BUTTONS}
            swipeLayout.setSwipeEnabled(swipeButtonList.isNotEmpty())

            swipeButtonList.forEach {
                swipeAuxViewHolderList.add(SwipeButtonsViewHolder(swipeButtonsLayout, it))
            }

            val auxLists =  viewModel.model!!.aux.filter {fr ->  fr.auxType == AuxTypeEnum.PANEL_BUTTONS}
            auxContainerLayout.visibility = if (auxLists.isNotEmpty()) VISIBLE else GONE
            auxLists.forEach {
                auxButtonsViewHolderList.add(AuxButtonsPanelViewHolder(auxContainerLayout, it))
            }
        }

    }


    // Create a class for encapsulate the Swipe Button Family

    class SwipeButtonsViewHolder(
            private val parentViewGroup : ViewGroup,
            val featureAuxModel : FeatureAuxResModel
    ) {
        /**
         * Holds one image view per aux item, in item order, each tagged with the item's
         * featureAuxItemId.
         */
        val swipeButtons : MutableList<AppCompatImageView> = mutableListOf()

        init {
            var uiElement : ConstraintLayout

            // inflate the layout

            val inflater = LayoutInflater.from(parentViewGroup.context)

            // Each item inflates its own button and adds it to the shared parent, so several
            // SWIPE_BUTTONS aux entries end up side by side in one layout.
            featureAuxModel.items.forEach { featureAuxItemResModel ->
                uiElement = inflater.inflate(R.layout.view_device_configuration_swipe_button, parentViewGroup, false) as ConstraintLayout


                val auxImageView =   uiElement.findViewById<AppCompatImageView>(R.id.auxImageView)
                auxImageView.isClickable = true
                auxImageView.tag = featureAuxItemResModel.featureAuxItemId

                parentViewGroup.addView(uiElement)

                // An icon starting with "http", in any case, is loaded through Picasso, and PLAY,
                // REVERT and STOP map to bundled drawables. A null icon or any other value leaves
                // the image empty.
                val icon = featureAuxItemResModel.icon
                if (icon != null && icon.startsWith("http", true)) {
                    Picasso.with(auxImageView.context)
                            .load(icon)
                            .into(auxImageView);
                } else if (icon == "PLAY") {
                    auxImageView.setImageResource(R.drawable.ic_play_arrow)
                } else if (icon == "REVERT") {
                    auxImageView.setImageResource(R.drawable.ic_undo)
                } else if (icon == "STOP") {
                    auxImageView.setImageResource(R.drawable.ic_stop)
                } else {
                    auxImageView.setImageDrawable(null)
                }

                // Colors may come with or without a leading '#': "FF0000" becomes "#FF0000".
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                if (featureAuxItemResModel.foregroundColor != null) {
                    val hexColor = if (!featureAuxItemResModel.foregroundColor!!.startsWith("#"))  "#${featureAuxItemResModel.foregroundColor}" else featureAuxItemResModel.foregroundColor
                    auxImageView.imageTintList = ColorStateList.valueOf(Color.parseColor(hexColor))
                }

                if (featureAuxItemResModel.backgroundColor != null) {
                    val hexColor = if (!featureAuxItemResModel.backgroundColor!!.startsWith("#"))  "#${featureAuxItemResModel.backgroundColor}" else featureAuxItemResModel.backgroundColor
                    auxImageView.setBackgroundColor(Color.parseColor(hexColor))
                }
               auxImageView.invalidate()
               swipeButtons.add(auxImageView)

            }

            parentViewGroup.requestLayout()
        }
    }


    /**
     * Builds one titled panel per PANEL_BUTTONS aux: a container inflated into the parent with one
     * button per item, each taking its text from the item description and its tag from the item
     * id.
     */
    class AuxButtonsPanelViewHolder(
            parentViewGroup : ViewGroup,
            val featureAuxModel : FeatureAuxResModel
    ) {
        val itemView : LinearLayout

        val buttons : MutableList<Button> = mutableListOf()
        val titleTextView: TextView
        val buttonsContainerLayout : LinearLayout



        init {
            val inflater = LayoutInflater.from(parentViewGroup.context)
            itemView = inflater.inflate(R.layout.item_device_configuration_panel_buttons_container, parentViewGroup, false) as LinearLayout
            parentViewGroup.addView(itemView)


            titleTextView = itemView.findViewById(com.norlera.android.directlink.R.id.titleTextView)
            buttonsContainerLayout = itemView.findViewById(R.id.buttonsContainerLayout)

            // A blank description hides the title rather than leaving an empty line above the
            // buttons.
            if (!featureAuxModel.description.isBlank()) {
                titleTextView.visibility = View.VISIBLE
                titleTextView.text = featureAuxModel.description
            } else {
                titleTextView.visibility = View.GONE
            }


            var uiElement : ConstraintLayout
            // inflate the layout

            featureAuxModel.items.forEach { featureAuxItemResModel ->
                uiElement = inflater.inflate(R.layout.view_device_configuration_aux_button, buttonsContainerLayout, false) as ConstraintLayout
                buttonsContainerLayout.addView(uiElement)

                val auxButton =   uiElement.findViewById<Button>(R.id.auxButton)
                auxButton.text = featureAuxItemResModel.description
                auxButton.tag = featureAuxItemResModel.featureAuxItemId


                if (featureAuxItemResModel.foregroundColor != null) {
                    val hexColor = if (!featureAuxItemResModel.foregroundColor!!.startsWith("#"))  "#${featureAuxItemResModel.foregroundColor}" else featureAuxItemResModel.foregroundColor
                    auxButton.setTextColor(Color.parseColor(hexColor))
                }

                // A background color becomes a PaintDrawable with 10 px corners that replaces the
                // layout's own button background. Without a backgroundColor the layout default
                // stays.
                if (featureAuxItemResModel.backgroundColor != null) {
                    val hexColor = if (!featureAuxItemResModel.backgroundColor!!.startsWith("#"))  "#${featureAuxItemResModel.backgroundColor}" else featureAuxItemResModel.backgroundColor
                    val background = PaintDrawable(Color.parseColor(hexColor))
                    background?.setCornerRadius(10f)
                    auxButton.background = background
                }

                buttons.add(auxButton)

            }

            buttonsContainerLayout.requestLayout()

            parentViewGroup.requestLayout()
        }
    }

    /**
     * The switch is shown only when selectedText is exactly "1" or "0", and it is checked only for
     * "1". For any other text, the switch keeps the visibility the layout gives it. Its tag is the
     * feature id.
     */
    class ToggleSwitchViewHolder(
            view: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(view, viewModel) {

        val titleTextView: TextView = view.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleTextView: TextView = view.findViewById(R.id.subTitleTextView)
        val toggleSwitchStatusSelector : Switch = itemView.findViewById(R.id.switchStatus)
        val slider: IndicatorSeekBar = itemView.findViewById(R.id.indicatorSeekBar)
        val arrowImageView: AppCompatImageView = itemView.findViewById(R.id.arrowImageView)



        init {
            titleTextView.text = viewModel.model!!.description

            slider.visibility = View.GONE
            arrowImageView.visibility = View.GONE
            subTitleTextView.visibility = View.GONE
            toggleSwitchStatusSelector.tag = viewModel.model!!.featureId

            if (viewModel.selectedText == "1" || viewModel.selectedText == "0") {
                toggleSwitchStatusSelector.visibility = VISIBLE
                if (viewModel.selectedText == "1") {
                    toggleSwitchStatusSelector.isChecked = true
                }
            }
        }

        /**
         * Turns the switch off whatever feature id is passed; the argument is not compared with
         * anything.
         */
        override fun updateDataFromFeatureID(featureID: String) {
            super.updateDataFromFeatureID(featureID)

            toggleSwitchStatusSelector.isChecked = false

        }

        /**
         * Same index handling as SelectorViewHolder: a negative or missing index clears the
         * selection, and the index must lie within listOptions items.
         */
        override fun updateDataFromIntent(intent: Intent) {
            super.updateDataFromIntent(intent)
            var selectedIndex = intent.getIntExtra("extra_selected_index", -1)

            if ( selectedIndex >= 0)
            {
                val item = viewModel.listOptions!!.items!!.get(selectedIndex)
                viewModel.setSelection(item.value, item.description)
            } else {
                viewModel.setSelection("", "")
            }

        }

    }

    /**
     * Turns the items of the model's first aux entry into full-width buttons that act as one
     * single-choice group, coloring each button by its selected state.
     */
    class ButtonSelectorViewHolder(
            view: View,
            viewModel: DeviceConfigurationViewModel
    ) : ViewHolderBase(view, viewModel) {

        val titleTextView: TextView = view.findViewById(com.norlera.android.directlink.R.id.titleTextView)
        val subTitleTextView: TextView = view.findViewById(R.id.subTitleTextView)
        val auxContainerLayout : LinearLayout = view.findViewById(R.id.auxContainerLayout)
        /**
         * Does nothing by default. Once set, it receives the clicked button and its item after the
         * selection look has been updated.
         */
        var onItemClick : (Button, FeatureAuxItemResModel) -> (Unit) = { _, _ -> }
        var buttons : MutableList<Button> = mutableListOf()

        /**
         * Falls back to text color "000000" on background "E5E5E5" when the item has no colors,
         * and restores the plain description.
         */
        fun unselectButton(btn : Button, resModel : FeatureAuxItemResModel) {
            btn.text = resModel.description
            btn.isSelected = false
            setButtonColor(btn, resModel.foregroundColor ?: "000000" , resModel.backgroundColor ?: "E5E5E5")
        }

        /**
         * Each selected field falls back to its normal counterpart and then to the defaults. For
         * example, no selectedBackgroundColor with backgroundColor "336699" gives background
         * "#336699".
         */
        fun selectButton(btn : Button, resModel : FeatureAuxItemResModel) {
            btn.text = resModel.selectedDescription ?: resModel.description
            btn.isSelected = true
            val foregroundColor = resModel.selectedForegroundColor ?: (resModel.foregroundColor ?: "000000")
            val backgroundColor = resModel.selectedBackgroundColor ?: (resModel.backgroundColor ?: "E5E5E5")
            setButtonColor(btn, foregroundColor , backgroundColor)
        }


        /**
         * Adds '#' when it is missing, then parses each color; a bad string makes Color.parseColor
         * throw. The background becomes a PaintDrawable with 10 px corners.
         */
        fun setButtonColor(btn : Button, foregroundColor : String, backgroundColor : String) {
            val hexTextColor = if (!foregroundColor.startsWith("#"))  "#${foregroundColor}" else foregroundColor
            btn.setTextColor(Color.parseColor(hexTextColor))
            val hexColor = if (!backgroundColor.startsWith("#"))  "#${backgroundColor}" else backgroundColor

            val background = PaintDrawable(Color.parseColor(hexColor))
            background?.setCornerRadius(10f)
            btn.background = background
        }

        init {
            titleTextView.text = viewModel.model!!.description

            // Only aux[0] is used. An empty aux list leaves both the container and the buttons
            // list empty.
            if (!viewModel.model!!.aux.isEmpty()) {
                // Fill the Layout
                viewModel.model!!.aux[0].items.forEach {auxItem ->
                    var uiButton : ConstraintLayout
                    // inflate the layout
                    val inflater = LayoutInflater.from(titleTextView.context)

                    uiButton = inflater.inflate(R.layout.view_device_configuration_aux_button, auxContainerLayout, false) as ConstraintLayout
                    auxContainerLayout.addView(uiButton)

                    // Both the inflated wrapper and the button inside it are widened to
                    // MATCH_PARENT, so each button fills the container width.
                    uiButton.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    val btn = uiButton.findViewById<Button>(R.id.auxButton)
                    buttons.add(btn)
                    btn.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    btn.text = auxItem.description

                    btn.tag = auxItem.featureAuxItemId
                    // On click, every button is first reset by finding its item through a tag
                    // equal to featureAuxItemId; with duplicate ids, the first matching item's
                    // look is used. Only then is the clicked button selected and onItemClick
                    // called.
                    btn.setOnClickListener {
                        buttons.forEach { curButton ->
                            viewModel.model!!.aux[0].items.find { it.featureAuxItemId == curButton.tag }?.also {
                                unselectButton(curButton, it)
                            }
                        }
                        selectButton(btn, auxItem)
                        onItemClick(btn, auxItem)
                    }

                    // The starting look follows defaultSelection. If several items are flagged as
                    // default, all of them start selected, since nothing here unselects them until
                    // the first click.
                    if (auxItem.defaultSelection) {
                        selectButton(btn, auxItem)
                    } else {
                        unselectButton(btn, auxItem)
                    }
                }
            }
        }
    }
}
