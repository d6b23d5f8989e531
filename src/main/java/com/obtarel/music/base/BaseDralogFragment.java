package com.obtarel.music.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obtarel.michat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's layout dialogs. A subclass names its layout (getLayoutId) and fills it in
 * main(), reaching the views through mRootView (or getMRootView()); the other methods may be
 * overridden to place and size the window. Written in Java so Kotlin subclasses can use both
 * mRootView and getMRootView().
 */
public abstract class BaseDralogFragment extends DialogFragment {

    protected View mRootView;
    /** The host context while attached, null after. */
    protected Context mContext;

    protected abstract int getLayoutId();

    protected abstract void main(@Nullable Bundle savedInstanceState);

    protected int setGravity() {
        return Gravity.CENTER;
    }

    protected int setWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogStyle() {
        return R.style.utils_dialog_style;
    }

    /** false makes the dialog impossible to close with Back or an outside touch. */
    protected boolean canCancel() {
        return true;
    }

    /** Runs once the dialog exists, after main(); for key handling on getDialog(). */
    protected void setKey() {
    }

    public View getMRootView() {
        return mRootView;
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getDialogStyle());
        if (!canCancel()) setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        main(savedInstanceState);
        setKey();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        boolean cancelable = isCancelable();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(setWidth(), setHeight());
            window.setGravity(setGravity());
        }
    }

    /** Paths of the media PictureSelector returned in data (the compressed copy if there is one). */
    protected List<String> getMediaImages(@Nullable Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            if (TextUtils.isEmpty(path)) path = media.getPath();
            if (!TextUtils.isEmpty(path)) paths.add(path);
        }
        return paths;
    }
}
