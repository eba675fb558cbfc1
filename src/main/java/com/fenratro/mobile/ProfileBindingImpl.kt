/*
 * Binds a profile screen's views to a ProfileViewModel's theme, passcode and user LiveData, and
 * routes four clicks back to that view model. Observers for those LiveData and for two included
 * item bindings set bits in mDirtyFlags through onFieldChange, while setVariable and invalidateAll
 * set the remaining bits and request a rebind. executeBindings takes and clears those bits under
 * the lock, reads only the values whose bits are set, pushes them into views, then runs the two
 * included bindings. The init block must assign scrollView and the click listeners before
 * invalidateAll, since the first bind pass uses them.
 */
package com.fenratro.mobile

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.RatingBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.color.MaterialColors
import com.google.android.material.elevation.ElevationOverlayProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenratro.mobile.feature.profile.ProfileViewModel
import com.fenratro.mobile.feature.profile.UiUser
import com.fenratro.mobile.generated.callback.OnClickListener
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.binding.adapters.loadProfileImage
import com.fenratro.mobile.shared.binding.adapters.setVisible
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton
import com.fenratro.mobile.shared.color.applyBackgroundColor
import com.fenratro.mobile.shared.color.applyEdgeEffectColor
import com.fenratro.mobile.shared.color.applyPrimary
import com.fenratro.mobile.shared.color.checkedEnabledStateSets
import com.fenratro.mobile.shared.color.resolveColor
import dev.chrisbanes.insetter.InsetterBindingAdapters

/**
 * Each element of os is a view that mapBindings found at a fixed index; sixteen of them go to the
 * superclass cast to their view types, and init casts the other twelve.
 */
class ProfileBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, os: Array<Any?>) : ProfileBinding(bindingComponent, view, os[1] as AppBarLayout?, os[6] as StyleAwareMaterialButton?, os[8] as TextView?, os[13] as TextView?, os[16] as ProfileItemBinding?, os[7] as TextView?, os[19] as FrameLayout?, os[12] as SwitchMaterial?, os[15] as ProfileItemBinding?, os[27] as TextView?, os[9] as RatingBar?, os[10] as TextView?, os[11] as TextView?, os[2] as MaterialToolbar?, os[5] as ImageView?, os[14] as TextView?),
    OnClickListener.Listener {
    // dirty flags
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Assigned in init from index 3; the theme step in executeBindings tints its edge effect.
     */
    @JvmField
    val scrollView: ScrollView

    /**
     * All four listeners forward to _internalCallbackOnClick, and executeBindings attaches them
     * only on a full rebind (bit 0x40).
     */
    @JvmField
    val languageClickListener: OnClickListener

    @JvmField
    val hereWeGoClickListener: OnClickListener

    @JvmField
    val appVersionClickListener: OnClickListener

    @JvmField
    val cameraClickListener: OnClickListener

    /**
     * Finds 28 views in the inflated tree, including the two item_profile layouts described by
     * sIncludes, and passes them on as os.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds))

    /**
     * The included bindings get the same owner, so their own LiveData observers follow this
     * screen's lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        secondItem.setLifecycleOwner(lifecycleOwner)
        firstItem.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Own flags are read under the lock and the included bindings are asked afterwards, outside
     * it, so pending work in any one of the three makes this true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (secondItem.hasPendingBindings()) {
            return true
        }
        return if (firstItem.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Assigns 0x40 rather than OR-ing it, which drops other bits; this loses nothing because every
     * group mask in executeBindings contains 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        secondItem.invalidateAll()
        firstItem.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the id given at registration: 1, 2 and 4 match the
     * updateLiveDataRegistration calls in executeBindings, and 0 and 3 the two included bindings.
     * Returning true signals that a rebind is needed, and unknown ids return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSecondItem(`object` as ProfileItemBinding?, fieldId)
            1 -> return onChangeViewModelThemeLiveData(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelPasscodeEnabledLiveData(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeFirstItem(`object` as ProfileItemBinding?, fieldId)
            4 -> return onChangeViewModelUiUserLiveData(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeSecondItem(SecondItem: ProfileItemBinding?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the binding dirty; a change reported for one
        // named field returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelThemeLiveData(ViewModelThemeLiveData: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x2 makes the next pass re-read the theme and rerun the tinting step.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPasscodeEnabledLiveData(ViewModelPasscodeEnabledLiveData: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x4 makes the next pass re-read the passcode flag and reset the switch.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeFirstItem(FirstItem: ProfileItemBinding?, fieldId: Int): Boolean {
        // Bit 0x8 is set here, but no step in executeBindings tests it; the included binding is
        // still run on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelUiUserLiveData(ViewModelUiUserLiveData: LiveData<*>?, fieldId: Int): Boolean {
        // Bit 0x10 makes the next pass re-read the user and rebind every user-driven view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 42 is accepted and stored as mViewModel; any other id returns false and
     * changes nothing. Bit 0x20 is part of all three read masks, so a new view model re-reads
     * every LiveData on the next pass.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (42 == variableId) {
            mViewModel = variable as ProfileViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(42)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * sourceId is the number each OnClickListener was built with in init. When no view model is
     * set, the click is dropped. Cases 1, 2 and 4 log the action and post a one-shot Consumable
     * event on eventLiveData, and case 3 delegates to onHereWeGoClicked.
     */
    override fun _internalCallbackOnClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel: ProfileViewModel? = mViewModel
                if (viewModel != null) {
                    (viewModel.logService as FenratroLogService).logUserAction("ProfileViewModel", "onCameraClicked")
                    viewModel.eventLiveData.value = Consumable(ProfileViewModel.Event.GoToFileUpload)
                }
            }
            2 -> {
                val viewModel1: ProfileViewModel? = mViewModel
                if (viewModel1 != null) {
                    (viewModel1.logService as FenratroLogService).logUserAction("ProfileViewModel", "onLanguageClicked")
                    viewModel1.eventLiveData.value = Consumable(ProfileViewModel.Event.GoToLanguages)
                }
            }
            3 -> {
                val viewModel2: ProfileViewModel? = mViewModel
                if (viewModel2 != null) {
                    viewModel2.onHereWeGoClicked()
                }
            }
            4 -> {
                val viewModel3: ProfileViewModel? = mViewModel
                if (viewModel3 != null) {
                    (viewModel3.logService as FenratroLogService).logUserAction("ProfileViewModel", "onAppVersionClicked")
                    viewModel3.eventLiveData.value = Consumable(ProfileViewModel.Event.GoToAppVersion)
                }
            }
        }
    }

    /**
     * Copies and clears the flags in one locked step, so a change arriving mid-pass sets fresh
     * bits and causes another pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // These defaults apply when the view model, the LiveData or the user is missing: text
        // becomes null, the rating and count 0, and the visibility and switch values false.
        var viewModelUiUserPhoneNumber: String? = null
        var viewModelUiUserEmail: String? = null
        var viewModelPasscodeEnabledLiveDataGetValue = false
        var viewModelUiUserRating = 0.0f
        var viewModelThemeLiveDataGetValue: String? = null
        var viewModelUiUserRatingCount = 0
        var viewModelUiUserIsRatingVisible = false
        var viewModelUiUserRatingTotal: String? = null
        var viewModelUiUserSelectedLanguage: String? = null
        var viewModelUiUserFullName: String? = null
        var viewModelUiUserImageUrl: String? = null
        val viewModel: ProfileViewModel? = mViewModel
        // 0x76 is the union of the three read masks below, and each mask pairs one LiveData bit
        // with 0x20 and 0x40. Example: with flags 0x10, 0x10 and 0x70 is nonzero, while 0x62 and
        // 0x64 give zero, so only the user is read.
        if (dirtyFlags and 0x76L != 0L) {
            if (dirtyFlags and 0x62L != 0L) {
                val viewModelThemeLiveData = if (viewModel == null) null else viewModel.themeLiveData
                // Re-registers id 1 against the current view model's LiveData, so onFieldChange
                // hears later theme changes from it; passing null when there is no view model
                // leaves nothing observed.
                updateLiveDataRegistration(1, viewModelThemeLiveData)
                viewModelThemeLiveDataGetValue = if (viewModelThemeLiveData != null) viewModelThemeLiveData.value as String? else null
            }
            if (dirtyFlags and 0x64L != 0L) {
                val viewModelPasscodeEnabledLiveData = if (viewModel == null) null else viewModel.passcodeEnabledLiveData
                updateLiveDataRegistration(2, viewModelPasscodeEnabledLiveData)
                // safeUnbox turns a null Boolean into false.
                viewModelPasscodeEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(if (viewModelPasscodeEnabledLiveData != null) viewModelPasscodeEnabledLiveData.value as Boolean? else null)
            }
            if (dirtyFlags and 0x70L != 0L) {
                val viewModelUiUserLiveData = if (viewModel == null) null else viewModel.uiUserLiveData
                updateLiveDataRegistration(4, viewModelUiUserLiveData)
                // Every user field is taken from this one snapshot of the LiveData value, so all
                // of them bind from the same user in this pass.
                val viewModelUiUser: UiUser? = if (viewModelUiUserLiveData != null) viewModelUiUserLiveData.value as UiUser? else null
                viewModelUiUserImageUrl = if (viewModelUiUser == null) null else viewModelUiUser.imageUrl
                viewModelUiUserRatingCount = if (viewModelUiUser == null) 0 else viewModelUiUser.ratingCount
                viewModelUiUserSelectedLanguage = if (viewModelUiUser == null) null else viewModelUiUser.selectedLanguage
                viewModelUiUserEmail = if (viewModelUiUser == null) null else viewModelUiUser.email
                viewModelUiUserFullName = if (viewModelUiUser == null) null else viewModelUiUser.fullName
                viewModelUiUserPhoneNumber = if (viewModelUiUser == null) null else viewModelUiUser.phoneNumber
                viewModelUiUserRating = if (viewModelUiUser == null) 0f else viewModelUiUser.rating
                viewModelUiUserIsRatingVisible = if (viewModelUiUser == null) false else viewModelUiUser.isRatingVisible
                viewModelUiUserRatingTotal = if (viewModelUiUser == null) null else viewModelUiUser.ratingTotal
            }
        }
        // The theme step runs when the theme value, the view model or a full rebind changed.
        if (dirtyFlags and 0x62L != 0L) {
            applyBackgroundColor(appBar, viewModelThemeLiveDataGetValue)
            applyPrimary(actionButton, viewModelThemeLiveDataGetValue)
            applyEdgeEffectColor(this.scrollView, viewModelThemeLiveDataGetValue)

            // tint the switch's thumb and track with the primary color, only when that color changed
            val switchView: SwitchMaterial = this.switchView
            val primaryColor: Int = resolveColor(switchView.context, viewModelThemeLiveDataGetValue)
            // The tag caches the last applied primary color, so the tint lists below are rebuilt
            // only when the resolved color differs. The first pass finds no tag and always builds
            // them.
            if (switchView.getTag(R.id.platform_primary_color) != primaryColor) {
                val provider = ElevationOverlayProvider(switchView.context)
                val surfaceColor: Int = MaterialColors.getColor(switchView, R.attr.colorSurface)
                var thumbElevation: Float = switchView.resources.getDimension(R.dimen.mtrl_switch_thumb_elevation)
                // With elevation overlays on, the thumb elevation grows by the summed elevation of
                // every ancestor View. Example: a dimension of 4 inside a parent at 2 and a
                // grandparent at 0 gives 6.
                if (provider.isThemeElevationOverlayEnabled) {
                    var parent: ViewParent? = switchView.parent
                    var parentElevation = 0.0f
                    while (parent != null && parent is View) {
                        val parentView: View = parent
                        parentElevation = parentView.elevation + parentElevation
                        parent = parentView.parent
                    }
                    thumbElevation += parentElevation
                }
                val thumbColors = IntArray(4)
                // This is the surface color with the elevation overlay applied at thumbElevation,
                // and it fills thumb slots 1 and 3.
                val elevatedSurfaceColor: Int = provider.compositeOverlayIfNeeded(surfaceColor, thumbElevation)
                // Each color index pairs with the state set at the same index in
                // checkedEnabledStateSets, so both color arrays must keep four entries in that
                // order.
                val states: Array<IntArray> = checkedEnabledStateSets
                // MaterialColors.layer draws primary over surface at the given alpha: 1.0 gives
                // plain primary and 0.38 a faded primary.
                thumbColors[0] = MaterialColors.layer(surfaceColor, primaryColor, 1.0f)
                thumbColors[1] = elevatedSurfaceColor
                thumbColors[2] = MaterialColors.layer(surfaceColor, primaryColor, 0.38f)
                thumbColors[3] = elevatedSurfaceColor
                val thumbTintList = ColorStateList(states, thumbColors)
                val trackColors = IntArray(4)
                val onSurfaceColor: Int = MaterialColors.getColor(switchView, R.attr.colorOnSurface)
                // The track uses primary at 0.54 and 0.12 and on-surface at 0.32 and 0.12, each
                // layered over surface.
                trackColors[0] = MaterialColors.layer(surfaceColor, primaryColor, 0.54f)
                trackColors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.32f)
                trackColors[2] = MaterialColors.layer(surfaceColor, primaryColor, 0.12f)
                trackColors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.12f)
                val trackTintList = ColorStateList(states, trackColors)
                switchView.thumbTintList = thumbTintList
                switchView.trackTintList = trackTintList
                // Storing the color here is what lets the check above skip later passes that
                // resolve to the same color.
                switchView.setTag(R.id.platform_primary_color, primaryColor)
            }
        }
        // Listeners, item icons, item visibility and fixed value texts do not depend on data, so
        // they are set only when bit 0x40 is present.
        if (dirtyFlags and 0x40L != 0L) {
            this.actionButton.setOnClickListener(this.cameraClickListener)
            this.subtitleView.setOnClickListener(this.hereWeGoClickListener)
            firstItem.root.setOnClickListener(this.languageClickListener)
            firstItem.setIconDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_flag_24dp))
            firstItem.setVisible(true)
            firstItem.setValueText(root.resources.getString(R.string.language))
            secondItem.setIconDrawable(AppCompatResources.getDrawable(root.context, R.drawable.ic_phone_24dp))
            // The second item is hidden here, though its title is still bound from the phone
            // number in the user step.
            secondItem.setVisible(false)
            secondItem.setValueText(root.resources.getString(R.string.phone_number))
            InsetterBindingAdapters.a(toolbar, false, false, false, false, true, false, false)
            this.versionView.setOnClickListener(this.appVersionClickListener)
        }
        // The user step binds every user-driven view, and any value may be null or zero when no
        // user is loaded.
        if (dirtyFlags and 0x70L != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelUiUserEmail)
            firstItem.setTitleText(viewModelUiUserSelectedLanguage)
            TextViewBindingAdapter.setText(this.labelView, viewModelUiUserFullName)
            secondItem.setTitleText(viewModelUiUserPhoneNumber)
            RatingBarBindingAdapter.setRating(ratingBar, viewModelUiUserRating)
            // The rating bar and phoneView, which shows ratingTotal, share the one isRatingVisible
            // flag.
            ratingBar.setVisible(viewModelUiUserIsRatingVisible)
            TextViewBindingAdapter.setText(phoneView, viewModelUiUserRatingTotal)
            this.phoneView.setVisible(viewModelUiUserIsRatingVisible)

            val rating: Int = viewModelUiUserRatingCount
            val resources: Resources = addressView.resources

            // A count of 0 shows the no_review string; any other count is passed as the argument
            // to x_review. Example: a count of 3 gives x_review formatted with 3.
            addressView.text = if (rating == 0) resources.getString(R.string.no_review) else resources.getString(R.string.x_review, rating)

            this.profileImage.loadProfileImage(viewModelUiUserImageUrl)
        }
        // The switch follows the passcode LiveData and falls back to unchecked when its value is
        // null.
        if (dirtyFlags and 0x64L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelPasscodeEnabledLiveDataGetValue)
        }
        // The included bindings run last and on every pass, whatever bits were set, so their own
        // pending changes are applied as well.
        ViewDataBinding.executeBindingsOn(secondItem)
        ViewDataBinding.executeBindingsOn(firstItem)
    }

    companion object {
        /**
         * Describes 28 mapped views, where the view at index 4 holds two item_profile includes
         * mapped to indices 15 and 16.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(28)

        /**
         * Maps view ids to their slot in os, so mapBindings can place views found by id.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(4,
                    arrayOf("item_profile", "item_profile"),
                    intArrayOf(15, 16),
                    intArrayOf(R.layout.item_profile, R.layout.item_profile))
            sViewsWithIds.put(R.id.profile_guide_start, 17)
            sViewsWithIds.put(R.id.profile_guide_end, 18)
            sViewsWithIds.put(R.id.passcode, 19)
            sViewsWithIds.put(R.id.passcode_icon, 20)
            sViewsWithIds.put(R.id.profile_divider, 21)
            sViewsWithIds.put(R.id.here_we_go_icon, 22)
            sViewsWithIds.put(R.id.here_we_go_divider, 23)
            sViewsWithIds.put(R.id.app_version_icon, 24)
            sViewsWithIds.put(R.id.profile_divider2, 25)
            sViewsWithIds.put(R.id.privacy_policy_icon, 26)
            sViewsWithIds.put(R.id.privacy_policy, 27)
        }
    }

    init {
        // The views at indices 17, 18 and 20 to 26 are cast to locals here and not stored as
        // fields.
        val appVersionIcon: ImageView? = os[24] as ImageView?
        val hereWeGoDivider: View? = os[23] as View?
        val hereWeGoIcon: ImageView? = os[22] as ImageView?
        val passcodeIcon: ImageView? = os[20] as ImageView?
        val privacyPolicyIcon: ImageView? = os[26] as ImageView?
        val profileDivider: View? = os[21] as View?
        val profileDivider2: View? = os[25] as View?
        val profileGuideEnd: Guideline? = os[18] as Guideline?
        val profileGuideStart: Guideline? = os[17] as Guideline?
        appBar.setTag(null)
        // Clearing the tags removes the markers that mapBindings used to find these views.
        actionButton.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        // Registers the included item binding as a child of this binding.
        setContainedBinding(firstItem)
        (os[0] as CoordinatorLayout).setTag(null)
        // scrollView must be assigned here, before invalidateAll, because the theme step reads it.
        this.scrollView = os[3] as ScrollView
        scrollView.setTag(null)
        (os[4] as ConstraintLayout).setTag(null)
        labelView.setTag(null)
        switchView.setTag(null)
        setContainedBinding(secondItem)
        ratingBar.setTag(null)
        phoneView.setTag(null)
        addressView.setTag(null)
        toolbar.setTag(null)
        profileImage.setTag(null)
        versionView.setTag(null)
        // Marks the root view so this binding can be looked up from it.
        setRootTag(view)
        // The second argument is the source id that _internalCallbackOnClick switches on.
        languageClickListener = OnClickListener(this, 2)
        hereWeGoClickListener = OnClickListener(this, 3)
        appVersionClickListener = OnClickListener(this, 4)
        cameraClickListener = OnClickListener(this, 1)
        // Runs last, so the first pass sees every listener and field already set; it requests a
        // rebind rather than binding at once.
        invalidateAll()
    }

}
