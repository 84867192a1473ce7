/*
 * Collects the views of a native ad layout into public final fields so the ad can be bound to
 * them. The Builder starts from a required container and gathers optional asset views plus a keyed
 * map of extra views. build passes all of them into the private constructor.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * View binder for binding assets to view
 *
 */
public class PAGViewBinder {

    /**
     * Set from the Builder constructor argument; the other view fields stay null unless their
     * builder method was called.
     */
    public final ViewGroup containerViewGroup;
    public final View titleTextView;
    public final View logoViewGroup;
    public final View descriptionTextView;
    public final View callToActionButtonView;
    public final View iconImageView;
    public final View mediaContentViewGroup;
    /**
     * The same map object the builder held at build time, not a copy, so addExtra calls on the
     * builder after build also change it.
     */
    public final Map<String, View> extras;
    public final View dislikeView;

    private PAGViewBinder(Builder builder) {
        this.containerViewGroup = builder.containerViewGroup;
        this.titleTextView = builder.titleTextView;
        this.descriptionTextView = builder.descriptionTextView;
        this.callToActionButtonView = builder.callToActionButtonView;
        this.iconImageView = builder.iconImageView;
        this.mediaContentViewGroup = builder.mediaContentViewGroup;
        this.extras = builder.extras;
        this.logoViewGroup = builder.logoViewGroup;
        this.dislikeView = builder.dislikeView;
    }

    public static class Builder {
        protected ViewGroup containerViewGroup;
        protected View titleTextView;
        protected View logoViewGroup;
        protected View descriptionTextView;
        protected View callToActionButtonView;
        protected View iconImageView;
        protected View mediaContentViewGroup;
        /**
         * The immutable empty default is replaced in the constructor by a HashMap, which addExtra
         * needs in order to put entries.
         */
        protected Map<String, View> extras = Collections.emptyMap();
        protected View dislikeView;

        public Builder(ViewGroup containerViewGroup) {
            this.containerViewGroup = containerViewGroup;
            this.extras = new HashMap<>();
        }

        /**
         * Optional parameter.
         * Sets the view that shows the title.
         */
        public Builder titleTextView(View textView) {
            // Accepts any View, while the description, button and icon setters ask for narrower
            // types; all of them are stored as plain View.
            this.titleTextView = textView;
            return this;
        }

        /**
         * Optional parameter.
         * Sets the ViewGroup that holds the logo.
         */
        public Builder logoViewGroup(ViewGroup logoViewGroup) {
            // Stored in a View field, so the binder does not keep the ViewGroup type.
            this.logoViewGroup = logoViewGroup;
            return this;
        }

        /**
         * Optional parameter.
         * Sets the ViewGroup that holds the media content.
         */
        public Builder mediaContentViewGroup(ViewGroup viewGroup) {
            this.mediaContentViewGroup = viewGroup;
            return this;
        }

        /**
         * Optional parameter.
         * Sets the TextView that shows the description.
         */
        public Builder descriptionTextView(TextView textView) {
            this.descriptionTextView = textView;
            return this;
        }

        /**
         * Optional parameter.
         * Sets the call to action button.
         */
        public Builder callToActionButtonView(Button button) {
            this.callToActionButtonView = button;
            return this;
        }

        /**
         * Optional parameter.
         * Sets the ImageView that shows the icon.
         */
        public Builder iconImageView(ImageView imageView) {
            this.iconImageView = imageView;
            return this;
        }


        /**
         * Set dislikeView to provide a View object of dislike button.
         */

        public Builder dislikeView(View dislikeView) {
            this.dislikeView = dislikeView;
            return this;
        }

        /**
         * Replaces the extra views with a copy of the given map of keys to views.
         */
        public Builder addExtras(Map<String, View> resourceNames) {
            // Discards any extras added before and copies the given map, so later changes to
            // resourceNames do not reach the binder; a null map makes the HashMap constructor
            // throw NullPointerException. Calls to addExtra afterwards add to the copy.
            this.extras = new HashMap<String, View>(resourceNames);
            return this;
        }

        /**
         * Adds an extra view under the given key.
         */
        public Builder addExtra(String resourceName, View view) {
            // A repeated key replaces the earlier view, and HashMap accepts a null key or view.
            this.extras.put(resourceName, view);
            return this;
        }

        /**
         * Each call yields a new binder, but binders built from one builder share its extras map
         * until addExtras swaps it.
         */
        public PAGViewBinder build() {
            return new PAGViewBinder(this);
        }
    }
}
