/*
 * Wraps the dialog_new_person layout so callers reach its coin text and two image views through
 * typed fields rather than repeated lookups. Both inflate overloads build the tree and pass it to
 * bind, which resolves every child by id and throws if one is absent.
 */
package com.obtarel.michat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtarel.michat.R;

public final class DialogNewPersonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatCoin;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView get;

    private DialogNewPersonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatCoin,
            @NonNull ImageView close, @NonNull ImageView get) {
        this.rootView = rootView;
        this.chatCoin = chatCoin;
        this.close = close;
        this.get = get;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only supplies layout params, and attaching is done
        // below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewPersonBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the first missing id: if
        // chat_coin is found but close is not, the message names close and get is never searched.
        missingId: {
            id = R.id.chat_coin;
            TextView chatCoin = rootView.findViewById(id);
            if (chatCoin == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.get;
            ImageView get = rootView.findViewById(id);
            if (get == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
            return new DialogNewPersonBinding((ConstraintLayout) rootView, chatCoin, close, get);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
