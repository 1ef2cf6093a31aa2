/*
 * Connects ArticleDetailActivity's view fields and click handlers to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks each id up in the source view and fails
 * if a required view is missing or has the wrong type. Three views also get click listeners that
 * call shareUrl, backPressed and bannerClicked. Those three views are kept in fields so unbind can
 * detach their listeners after it nulls the activity's fields.
 */
package com.evtara.saptahik.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evtara.saptahik.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;
    /**
     * Held only so unbind can remove the click listener; the same object is also assigned to
     * target.tvShare.
     */
    private View shareView;
    private View backView;
    private View bannerView;

    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string is used only in the error message when the view is absent.
        View view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'shareUrl'");
        target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
        shareView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap calls
        // shareUrl only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'backPressed'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPressed();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvAuthorName, "field 'tvAuthorName'", TextView.class);
        target.tvPublicDate = Utils.findRequiredViewAsType(source, R.id.tvPublicDate, "field 'tvPublicDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'bannerClicked'");
        target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bannerClicked();
            }
        });
        target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.bannerAdContainer, "field 'bannerAdContainer'", FrameLayout.class);
        target.tvVerticalView = Utils.findRequiredViewAsType(source, R.id.tvVerticalView, "field 'tvVerticalView'", TextView.class);
        target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rvRelated, "field 'rvRelated'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // redLine is declared as a plain View, so R.id.view needs no cast.
        target.redLine = Utils.findRequiredView(source, R.id.view, "field 'redLine'");
    }

    @Override
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvShare = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.tvAuthorName = null;
        target.tvPublicDate = null;
        target.ivBanner = null;
        target.bannerAdContainer = null;
        target.tvVerticalView = null;
        target.rvRelated = null;
        target.progressBar = null;
        target.redLine = null;

        // Listeners are removed so that these views no longer hold references back into the
        // activity.
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
        bannerView.setOnClickListener(null);
        bannerView = null;
    }
}
