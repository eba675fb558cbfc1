package com.fenratro.mobile.shared.ui

import androidx.databinding.InverseBindingListener
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.tabs.TabLayout
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.preparation.scanning.PreparationUnitType

/**
 * Tab layout that selects one value from a list and acts as its own tab-selected listener.
 */
class SegmentedControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    private val indicatorResId = R.drawable.segmented_control_tab_indicator

    private var valueChangedListener: ValueChangedListener? = null

    fun setValueChangedListener(valueChangedListener: ValueChangedListener) {
        this.valueChangedListener = valueChangedListener
    }

    /** Two-way binding: the binding's inverse listener hears every change of the selected value. */
    fun setValueChangedListener(listener: InverseBindingListener?) = setValueChangedListener(BindingValueChangedListener(this, listener))

    /**
     * Sets the values offered by this control.
     *
     * When the tabs already exist, only the texts of the tabs matching the given values are updated.
     */
    fun setPossibleValues(possibleValues: List<HasStringResId>?) {
        possibleValues ?: return // the binding passes null until its LiveData has a value

        // Tabs are built only on the first call. Later calls keep tab order and selection and only
        // refresh the texts.
        if (tabCount == 0) {

            addOnTabSelectedListener(this)
            possibleValues.forEach { value ->

                val tab = this.newTab()
                // Every value must be a PreparationUnitType, or this cast throws.
                val contentDescription = (value as PreparationUnitType).resolveText(context)
                // setting the text also sets the content description of the tab view and updates it
                tab.text = contentDescription
                // The tag lets a selected tab be mapped back to its value.
                tab.tag = value

                // use a 13sp text size for the text views of the tab
                val layout = tab.view as ViewGroup
                (0..layout.childCount).forEach { index ->
                    val view = layout.getChildAt(index)
                    if (view is TextView) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
                    }
                }
                addTab(tab)
            }
            // set ripple for each item
            (0 until tabCount).forEach { index ->
                val viewgroup = getChildAt(0) as? ViewGroup
                viewgroup?.let {
                    viewgroup.getChildAt(index)?.setBackgroundResource(R.drawable.segmented_control_child_background_ripple)
                }
            }
            setIndicatorDrawable(indicatorResId)
        } else {

            // Values are matched by identity. A value with no tab gives index -1, getTabAt returns
            // null, and that value is skipped.
            val tabValues = (0 until tabCount).map { index -> getTabAt(index)?.tag as? HasStringResId }
            possibleValues.forEach { value ->

                val tabIndex = tabValues
                        .indexOfFirst { tabValue: HasStringResId? -> tabValue != null && (tabValue as PreparationUnitType).stringResId == (value as PreparationUnitType).stringResId }
                val tab = getTabAt(tabIndex)
                tab?.let {
                    val contentDescription = (value as PreparationUnitType).resolveText(context)
                    // setting the text also sets the content description of the tab view and updates it
                    tab.text = contentDescription
                }
            }
        }
    }

    override fun onTabSelected(tab: Tab) {

        // value stays null until selectValue sets it, so selections before that are ignored,
        // including the first tab that addTab selects by itself.
        val previousValue = value
        if (previousValue != null) {
            // changes are only reported once a value has been set
            val newValue = tab.tag as? HasStringResId
            value = newValue
            if (newValue != previousValue) {
                valueChangedListener?.let { listener ->
                    if ((listener as BindingValueChangedListener).control.value != null) {
                        listener.listener?.onChange()
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: Tab) {
        // nothing to do
    }

    override fun onTabReselected(tab: Tab) {
        // nothing to do
    }

    /**
     * Currently selected value in this control.
     */
    var value: HasStringResId? = null

    private var primaryColor: Int? = null

    /**
     * Rebuilding the indicator makes the new color show at once.
     */
    fun setPrimaryColor(primaryColor: Int) {
        this.primaryColor = primaryColor
        //update the indicator color
        setIndicatorDrawable(indicatorResId)
    }

    //tint the indicator with the primary color, if one is set
    private fun setIndicatorDrawable(tabIndicatorResId: Int) {

        val drawable = if (primaryColor != null) {
            val layerDrawable = context.getDrawable(tabIndicatorResId) as LayerDrawable
            val backgroundLayer = layerDrawable.findDrawableByLayerId(R.id.background) as GradientDrawable
            // Only the layer with id background is tinted.
            backgroundLayer.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor!!, BlendModeCompat.SRC_ATOP)
            layerDrawable
        } else {
            context.getDrawable(tabIndicatorResId)
        }
        setSelectedTabIndicator(drawable)

        setSelectedTabIndicatorHeight(context.resources.getDimensionPixelSize(R.dimen.segmented_control_height))
    }

    /**
     * Listener for [value] changes.
     */
    interface ValueChangedListener

}
