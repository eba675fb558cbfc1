/*
 * Binds a TaskDetailUiModel onto a task detail screen built from 17 included sub-bindings (two
 * stroke circles, label rows, a status chip and a copy-content label) plus two buttons, an icon
 * and a divider. setTaskDetail and invalidateAll set bits in mDirtyFlags and request a rebind.
 * Included bindings report their own changes through onFieldChange, which only marks bits.
 * executeBindings later copies and clears the bits, reads the model through its parcel and
 * contact, and writes values and visibilities into the views. It then flushes every child binding.
 * mDirtyFlags is shared between threads and is only read or written under the instance lock.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenratro.core.model.Contact;
import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

/**
 * Concrete binding for the task detail layout; beyond the superclass fields, its only state is the
 * mDirtyFlags bit set.
 */
public class TaskDetailBindingImpl extends TaskDetailBinding {

    /**
     * Describes which layouts are included at which view index, built once in the static block
     * below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 0x1 to 0x10000 are one bit per included binding (17 bits, set in onFieldChange),
     * 0x20000 means a new task detail was set, and 0x80000 means a full invalidation; every access
     * is inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // 34 slots cover view indices 0 to 33: indices 5 to 21 are the 17 included layouts placed
        // under root index 0, and 22 to 33 are the 12 views looked up only by id. The three arrays
        // below are parallel, so the name, index and layout resource at one position must describe
        // the same include.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"view_circle_with_stroke", "view_circle_with_stroke", "view_label", "view_label", "view_label", "view_status_chip", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label", "view_label_copy_content"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
            new int[] {R.layout.view_circle_with_stroke, R.layout.view_circle_with_stroke, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_label_copy_content});
        // Maps each id-only view to its slot; these guides, barriers, dividers and spacers are
        // never given values by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_detail_guide_start, 22);
        sViewsWithIds.put(R.id.task_detail_guide_end, 23);
        sViewsWithIds.put(R.id.task_detail_guide_start_second, 24);
        sViewsWithIds.put(R.id.barrier, 25);
        sViewsWithIds.put(R.id.recipient_barrier, 26);
        sViewsWithIds.put(R.id.middle_spacer, 27);
        sViewsWithIds.put(R.id.divider_company, 28);
        sViewsWithIds.put(R.id.time_barrier, 29);
        sViewsWithIds.put(R.id.divider_time, 30);
        sViewsWithIds.put(R.id.barrier_elevator_floor_interphone, 31);
        sViewsWithIds.put(R.id.content_address, 32);
        sViewsWithIds.put(R.id.divider_address, 33);
    }

    /**
     * Forwards every view unchanged to the superclass. Many parameters share the LabelBinding
     * type, so a reordering here still compiles but puts values into the wrong rows; keep the
     * order identical to the superclass constructor.
     */
    public TaskDetailBindingImpl(DataBindingComponent component, View view, LabelBinding addressProvidedLabel,
            ImageButton addressProvidedButton, LabelBinding addressUnderstoodLabel, ImageButton addressUnderstoodButton,
            LabelBinding companyLabel, ImageView recipientIcon, LabelBinding contactLabel,
            LabelBinding digicodeOneLabel, LabelBinding digicodeTwoLabel, View instructionsDivider,
            LabelBinding elevatorLabel, LabelBinding etaLabel, LabelBinding floorLabel,
            ViewCircleWithStrokeBinding recipientCircle, ViewCircleWithStrokeBinding circle,
            ViewStatusChipBinding statusChip, LabelBindingCopyContent instructionsLabel, LabelBinding interphoneLabel,
            LabelBinding interphoneCodeLabel, LabelBinding senderLabel, LabelBinding timeWindowLabel) {
        super(component, view, addressProvidedLabel, addressProvidedButton, addressUnderstoodLabel,
                addressUnderstoodButton, companyLabel, recipientIcon, contactLabel, digicodeOneLabel, digicodeTwoLabel,
                instructionsDivider, elevatorLabel, etaLabel, floorLabel, recipientCircle, circle, statusChip,
                instructionsLabel, interphoneLabel, interphoneCodeLabel, senderLabel, timeWindowLabel);
    }

    @Override
    public final void setTaskDetail(TaskDetailUiModel taskDetail) {
        // Stored before the bit is set and the rebind requested, so the pass that handles 0x20000
        // reads this model from mTaskDetail.
        mTaskDetail = taskDetail;
        synchronized (this) {
            // 0x20000 is one of the two bits in the 0xa0000 mask that executeBindings uses to
            // decide whether to reread the model.
            mDirtyFlags |= 0x20000L;
        }
        // 23 is the same variable id that setVariable routes here, so observers of that property
        // learn that the model changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending child bits; the children are
                // invalidated just below, so their pending work still shows through their own
                // hasPendingBindings. 0x80000 on its own makes executeBindings rebind both the
                // model values and the static labels.
                mDirtyFlags = 0x80000L;
        }
        // Each included binding is invalidated as well, so its own content is rebuilt when
        // executeBindings flushes it at the end.
        circle.invalidateAll();
        recipientCircle.invalidateAll();
        senderLabel.invalidateAll();
        companyLabel.invalidateAll();
        contactLabel.invalidateAll();
        statusChip.invalidateAll();
        timeWindowLabel.invalidateAll();
        etaLabel.invalidateAll();
        addressProvidedLabel.invalidateAll();
        addressUnderstoodLabel.invalidateAll();
        elevatorLabel.invalidateAll();
        floorLabel.invalidateAll();
        interphoneLabel.invalidateAll();
        digicodeOneLabel.invalidateAll();
        digicodeTwoLabel.invalidateAll();
        interphoneCodeLabel.invalidateAll();
        instructionsLabel.invalidateAll();
        // The pass is requested only after the flags and all children are marked, so it sees the
        // complete set of work.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first. The children are then asked
        // in a fixed order, and the first one with work returns true straight away.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (circle.hasPendingBindings()) {
            return true;
        }
        if (recipientCircle.hasPendingBindings()) {
            return true;
        }
        if (senderLabel.hasPendingBindings()) {
            return true;
        }
        if (companyLabel.hasPendingBindings()) {
            return true;
        }
        if (contactLabel.hasPendingBindings()) {
            return true;
        }
        if (statusChip.hasPendingBindings()) {
            return true;
        }
        if (timeWindowLabel.hasPendingBindings()) {
            return true;
        }
        if (etaLabel.hasPendingBindings()) {
            return true;
        }
        if (addressProvidedLabel.hasPendingBindings()) {
            return true;
        }
        if (addressUnderstoodLabel.hasPendingBindings()) {
            return true;
        }
        if (elevatorLabel.hasPendingBindings()) {
            return true;
        }
        if (floorLabel.hasPendingBindings()) {
            return true;
        }
        if (interphoneLabel.hasPendingBindings()) {
            return true;
        }
        if (digicodeOneLabel.hasPendingBindings()) {
            return true;
        }
        if (digicodeTwoLabel.hasPendingBindings()) {
            return true;
        }
        if (interphoneCodeLabel.hasPendingBindings()) {
            return true;
        }
        if (instructionsLabel.hasPendingBindings()) {
            return true;
        }
        // Reached only when every bit of this binding is zero and none of the 17 children has
        // pending work.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding marks its own dirty bit when all of its properties change
        switch (localFieldId) {
            // Cases 0 to 16 map one-to-one to bits 0x1 through 0x10000, since the bit is 1 <<
            // localFieldId; for example, case 10 sets 0x400. Only fieldId 0 is handled, and any
            // other fieldId returns false, so that change causes no rebind.
            case 0 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            // The cast types show what kind of child each slot holds: slots 2 and 12 are stroke
            // circles, 6 is the status chip, 10 is the copy-content label and the others are plain
            // labels.
            case 2 : {
                ViewCircleWithStrokeBinding binding = (ViewCircleWithStrokeBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 3 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 4 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 5 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 6 : {
                ViewStatusChipBinding binding = (ViewStatusChipBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            }
            case 7 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            }
            case 8 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            }
            case 9 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            }
            case 10 : {
                LabelBindingCopyContent content = (LabelBindingCopyContent) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                return false;
            }
            case 11 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                        return true;
                    }
                }
                return false;
            }
            case 12 : {
                ViewCircleWithStrokeBinding binding = (ViewCircleWithStrokeBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                return false;
            }
            case 13 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                return false;
            }
            case 14 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                        return true;
                    }
                }
                return false;
            }
            case 15 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                        return true;
                    }
                }
                return false;
            }
            case 16 : {
                LabelBinding binding = (LabelBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                        return true;
                    }
                }
                return false;
            }
            // Any other local field id is ignored and reports no change.
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner goes to the superclass and then to all 17 included bindings, so observable
        // values inside each child follow the same lifecycle.
        super.setLifecycleOwner(owner);
        circle.setLifecycleOwner(owner);
        recipientCircle.setLifecycleOwner(owner);
        senderLabel.setLifecycleOwner(owner);
        companyLabel.setLifecycleOwner(owner);
        contactLabel.setLifecycleOwner(owner);
        statusChip.setLifecycleOwner(owner);
        timeWindowLabel.setLifecycleOwner(owner);
        etaLabel.setLifecycleOwner(owner);
        addressProvidedLabel.setLifecycleOwner(owner);
        addressUnderstoodLabel.setLifecycleOwner(owner);
        elevatorLabel.setLifecycleOwner(owner);
        floorLabel.setLifecycleOwner(owner);
        interphoneLabel.setLifecycleOwner(owner);
        digicodeOneLabel.setLifecycleOwner(owner);
        digicodeTwoLabel.setLifecycleOwner(owner);
        interphoneCodeLabel.setLifecycleOwner(owner);
        instructionsLabel.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 23 is the task detail; returning true tells the caller that this layout
        // accepted the variable.
        if (23 == variableId) {
            setTaskDetail((TaskDetailUiModel) variable);
            return true;
        }
        if (13 == variableId) {
            // Accepted but not used by this layout
            Boolean flag = (Boolean) variable;
            return true;
        }
        // Unknown variable ids return false and change nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step. A setter that runs while this pass is
        // binding sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TaskDetailUiModel taskDetailModel = mTaskDetail;
        // 0xa0000 is 0x20000 (task detail set) plus 0x80000 (full invalidation), so either event
        // rereads the model. A pass caused only by child bits 0x1 to 0x10000 gives false here and
        // skips straight to flushing the children.
        boolean modelChanged = (dirtyFlags & 0xa0000L) != 0L;
        // Initialised at declaration because the unchanged-model branch below does not assign it,
        // unlike the other locals.
        boolean showAddressProvidedButton = false;
        boolean showCompany;
        boolean showAddressUnderstoodButton;
        int statusTextRes;
        int statusBackgroundRes;
        String timeWindow;
        String digicodeTwo;
        String eta;
        String addressUnderstood;
        String sender;
        String contactName;
        String addressProvided;
        String digicodeOne;
        boolean showContact;
        String primaryColor;
        String company;
        boolean showRecipientIcon;
        boolean showStatus;
        boolean showEta;
        String instructions;
        String elevator;
        String floor;
        String interphone;
        String interphoneCode;

        // With a null model, every boolean becomes false, every resource id 0 and every string
        // null, so the views receive these values instead of keeping those of an earlier model.
        if (modelChanged) {
            Parcel parcelModel;
            if (taskDetailModel != null) {
                floor = taskDetailModel.getBuildingMeasure();
                showEta = taskDetailModel.getHasEta();
                timeWindow = taskDetailModel.getTimeWindowText();
                digicodeTwo = taskDetailModel.getBuildingDescription();
                eta = taskDetailModel.getEtaText();
                showStatus = taskDetailModel.getHasRecipientIdentification();
                showCompany = taskDetailModel.getShowCompany();
                showAddressUnderstoodButton = taskDetailModel.getHasCoordinates();
                statusBackgroundRes = taskDetailModel.getRecipientStatusColorRes();
                showAddressProvidedButton = taskDetailModel.getHasAddress();
                digicodeOne = taskDetailModel.getBuildingName();
                statusTextRes = taskDetailModel.getRecipientStatusRes();
                interphone = taskDetailModel.getHasStairs();
                addressUnderstood = taskDetailModel.getCoordinatesText();
                // getHasContactInfo feeds two flags: one drives both the recipient icon and
                // recipientCircle, the other the contact row.
                showRecipientIcon = taskDetailModel.getHasContactInfo();
                showContact = taskDetailModel.getHasContactInfo();
                // The same primaryColor later tints both address buttons.
                primaryColor = taskDetailModel.getPrimaryColor();
                elevator = taskDetailModel.getHasParking();
                interphoneCode = taskDetailModel.getBuildingCode();
                addressProvided = taskDetailModel.getFullAddress();
                parcelModel = taskDetailModel.getParcel();
            } else {
                statusBackgroundRes = 0;
                showAddressProvidedButton = false;
                showEta = false;
                showStatus = false;
                showCompany = false;
                showAddressUnderstoodButton = false;
                statusTextRes = 0;
                showRecipientIcon = false;
                showContact = false;
                parcelModel = null;
                addressUnderstood = null;
                addressProvided = null;
                interphone = null;
                floor = null;
                digicodeOne = null;
                timeWindow = null;
                digicodeTwo = null;
                eta = null;
                primaryColor = null;
                elevator = null;
                interphoneCode = null;
            }
            // Null checks cascade from model to parcel to contact. A missing parcel nulls sender,
            // instructions and the contact, and a missing contact nulls company and contactName; a
            // model whose getParcel returns null therefore yields null for all four strings.
            Contact taskContactInfo;
            if (parcelModel != null) {
                instructions = parcelModel.getInstructions();
                taskContactInfo = parcelModel.getContact();
                sender = parcelModel.getClient();
            } else {
                sender = null;
                taskContactInfo = null;
                instructions = null;
            }
            if (taskContactInfo != null) {
                company = taskContactInfo.getPerson();
                contactName = taskContactInfo.getName();
            } else {
                contactName = null;
                company = null;
            }
        } else {
            // These defaults only satisfy definite assignment; the block that applies them is
            // guarded by the same modelChanged flag, so they never reach the views.
            showRecipientIcon = false;
            showContact = false;
            showEta = false;
            showCompany = false;
            showAddressUnderstoodButton = false;
            statusBackgroundRes = 0;
            statusTextRes = 0;
            showStatus = false;
            primaryColor = null;
            addressUnderstood = null;
            digicodeTwo = null;
            instructions = null;
            addressProvided = null;
            company = null;
            contactName = null;
            digicodeOne = null;
            elevator = null;
            eta = null;
            floor = null;
            interphone = null;
            interphoneCode = null;
            sender = null;
            timeWindow = null;
        }
        // Static labels and icons are only bound after a full invalidation
        if ((dirtyFlags & 0x80000L) != 0L) {
            // Resolved from the root view's context and resources on every full invalidation. The
            // three icon rows (address provided, instructions, time window) also get a fraction
            // from the placeholder_action_margin dimension.
            this.addressProvidedLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_pin_24dp));
            this.addressProvidedLabel.setLabel(getRoot().getResources().getString(R.string.address_provided));
            this.addressProvidedLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
            this.addressUnderstoodLabel.setLabel(getRoot().getResources().getString(R.string.address_understood));
            this.companyLabel.setLabel(getRoot().getResources().getString(R.string.company));
            this.contactLabel.setLabel(getRoot().getResources().getString(R.string.contact));
            this.digicodeOneLabel.setLabel(getRoot().getResources().getString(R.string.digicode_1));
            this.digicodeTwoLabel.setLabel(getRoot().getResources().getString(R.string.digicode_2));
            this.elevatorLabel.setLabel(getRoot().getResources().getString(R.string.elevator));
            this.etaLabel.setLabel(getRoot().getResources().getString(R.string.eta));
            this.floorLabel.setLabel(getRoot().getResources().getString(R.string.floor));
            this.instructionsLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_instruction_24dp));
            this.instructionsLabel.setLabel(getRoot().getResources().getString(R.string.instructions));
            this.instructionsLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
            this.interphoneLabel.setLabel(getRoot().getResources().getString(R.string.interphone));
            this.interphoneCodeLabel.setLabel(getRoot().getResources().getString(R.string.interphone_code));
            this.senderLabel.setLabel(getRoot().getResources().getString(R.string.sender));
            this.timeWindowLabel.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_time_24dp));
            this.timeWindowLabel.setLabel(getRoot().getResources().getString(R.string.time_window));
            this.timeWindowLabel.setFraction(getRoot().getResources().getDimension(R.dimen.placeholder_action_margin));
        }
        if (modelChanged) {
            // Each row gets its value and its visibility together. Rows paired with
            // setVisibleIfNotEmpty take visibility from the same string they show, company,
            // contact and ETA take it from a model boolean, and the sender and time window rows
            // only receive values.
            this.addressProvidedLabel.setValue(addressProvided);
            ViewAdaptersKt.setVisible(this.addressProvidedButton, showAddressProvidedButton);
            PrimaryColorAdaptersKt.applyImageTint(this.addressProvidedButton, primaryColor);
            this.addressUnderstoodLabel.setValue(addressUnderstood);
            ViewAdaptersKt.setVisible(this.addressUnderstoodButton, showAddressUnderstoodButton);
            PrimaryColorAdaptersKt.applyImageTint(this.addressUnderstoodButton, primaryColor);
            ViewAdaptersKt.setVisible(this.companyLabel.getRoot(), showCompany);
            this.companyLabel.setValue(company);
            ViewAdaptersKt.setVisible(this.recipientIcon, showRecipientIcon);
            ViewAdaptersKt.setVisible(this.contactLabel.getRoot(), showContact);
            this.contactLabel.setValue(contactName);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.digicodeOneLabel.getRoot(), digicodeOne);
            this.digicodeOneLabel.setValue(digicodeOne);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.digicodeTwoLabel.getRoot(), digicodeTwo);
            this.digicodeTwoLabel.setValue(digicodeTwo);
            // The instructions string drives both this divider and the instructions row further
            // down.
            ViewAdaptersKt.setVisibleIfNotEmpty(this.instructionsDivider, instructions);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.elevatorLabel.getRoot(), elevator);
            this.elevatorLabel.setValue(elevator);
            ViewAdaptersKt.setVisible(this.etaLabel.getRoot(), showEta);
            this.etaLabel.setValue(eta);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.floorLabel.getRoot(), floor);
            this.floorLabel.setValue(floor);
            ViewAdaptersKt.setVisible(this.recipientCircle.getRoot(), showRecipientIcon);
            ViewAdaptersKt.setVisible(this.statusChip.getRoot(), showStatus);
            // Colour and text are passed to the chip as resource ids; with a null model, both are
            // 0.
            this.statusChip.setColorRes(statusBackgroundRes);
            this.statusChip.setTextRes(statusTextRes);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.instructionsLabel.getRoot(), instructions);
            this.instructionsLabel.setValue(instructions);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.interphoneLabel.getRoot(), interphone);
            this.interphoneLabel.setValue(interphone);
            ViewAdaptersKt.setVisibleIfNotEmpty(this.interphoneCodeLabel.getRoot(), interphoneCode);
            this.interphoneCodeLabel.setValue(interphoneCode);
            this.senderLabel.setValue(sender);
            this.timeWindowLabel.setValue(timeWindow);
        }
        // The setters above only mark each child dirty. Flushing the children here, after this
        // binding has written its values, makes the new values reach the child views in this same
        // pass. Children are flushed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(circle);
        ViewDataBinding.executeBindingsOn(recipientCircle);
        ViewDataBinding.executeBindingsOn(senderLabel);
        ViewDataBinding.executeBindingsOn(companyLabel);
        ViewDataBinding.executeBindingsOn(contactLabel);
        ViewDataBinding.executeBindingsOn(statusChip);
        ViewDataBinding.executeBindingsOn(timeWindowLabel);
        ViewDataBinding.executeBindingsOn(etaLabel);
        ViewDataBinding.executeBindingsOn(addressProvidedLabel);
        ViewDataBinding.executeBindingsOn(addressUnderstoodLabel);
        ViewDataBinding.executeBindingsOn(elevatorLabel);
        ViewDataBinding.executeBindingsOn(floorLabel);
        ViewDataBinding.executeBindingsOn(interphoneLabel);
        ViewDataBinding.executeBindingsOn(digicodeOneLabel);
        ViewDataBinding.executeBindingsOn(digicodeTwoLabel);
        ViewDataBinding.executeBindingsOn(interphoneCodeLabel);
        ViewDataBinding.executeBindingsOn(instructionsLabel);
    }
}
