/*
 * Abstract base binding for a round detail screen. It holds typed references to its views, to
 * seven included LabelBinding instances and to a RoundDetailViewModel variable that a subclass
 * fills in and binds. The constructor only stores what it is given and passes 9 to ViewDataBinding
 * as the number of observable slots a subclass may register.
 */
package com.fenratro.mobile;

import androidx.databinding.ViewDataBinding;

public abstract class RoundDetailBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final android.view.View anchorView;
    public final com.fenratro.mobile.LabelBinding firstLabel;
    public final android.widget.TextView footerText;
    public final android.widget.TextView headerText;
    public final android.widget.ImageView imageView;
    public final com.fenratro.mobile.LabelBinding fifthLabel;
    public final com.fenratro.mobile.LabelBinding fourthLabel;
    public final android.widget.LinearLayout contentLayout;
    public final com.fenratro.mobile.LabelBinding secondLabel;
    public final com.fenratro.mobile.LabelBinding sixthLabel;
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.fenratro.mobile.LabelBinding seventhLabel;
    public final android.widget.TextView subtitleText;
    public final com.fenratro.mobile.LabelBinding thirdLabel;
    /**
     * Not final and not set here, unlike the view fields, which are fixed at construction.
     */
    public com.fenratro.mobile.feature.rounds.detail.RoundDetailViewModel mViewModel;

    /**
     * The parameter order differs from the order of the field declarations. Callers must pass
     * views positionally in exactly this order, because several arguments share a type (seven
     * LabelBinding, three TextView) and a swap would still compile.
     */
    public RoundDetailBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
         com.fenratro.mobile.LabelBinding firstLabel,
         com.google.android.material.appbar.AppBarLayout appBar,
         android.view.View anchorView,
         com.fenratro.mobile.LabelBinding secondLabel
         ,android.widget.TextView headerText
         ,com.fenratro.mobile.LabelBinding thirdLabel
         ,com.fenratro.mobile.LabelBinding fourthLabel
         ,com.fenratro.mobile.LabelBinding fifthLabel
         ,android.widget.ImageView imageView
         ,android.widget.LinearLayout contentLayout
         ,android.widget.TextView subtitleText
         ,android.widget.TextView footerText
         ,com.fenratro.mobile.LabelBinding sixthLabel
         ,com.fenratro.mobile.LabelBinding seventhLabel
         ,com.google.android.material.appbar.MaterialToolbar toolbar
        ) {
        super(_bindingComponent, _root, 9);
        this.firstLabel = firstLabel;
        this.appBar = appBar;
        this.anchorView = anchorView;
        this.secondLabel = secondLabel;
        this.headerText = headerText;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.toolbar = toolbar;
    }
}
