/*
 * The minus button, the plus button and the text field all go through change. change clamps the
 * value to 0, redraws through show, and notifies the listener only when the value really moved.
 * show writes the field only when its text differs. It sets mSetting around that write, so the
 * watcher ignores the echo instead of calling change again. setAmount goes straight to show, which
 * is why it fires no callback.
 */
package com.obtarel.michat.custom;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obtarel.michat.databinding.CustomAddMinuesButtonBinding;

/**
 * Amount stepper: a minus button, the amount (also typeable) and a plus button. The amount never
 * goes below 0. Changes made by the user reach the OnAmountChangeListener; setAmount does not.
 */
public class CustomButton extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount, int oldAmount);
    }

    private final CustomAddMinuesButtonBinding mBinding;
    private OnAmountChangeListener mListener;
    private int mAmount = 0;
    /**
     * True only while show is writing the field.
     */
    private boolean mSetting = false;

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = CustomAddMinuesButtonBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        // show disables this button at 0, and change would clamp any negative value to 0 anyway.
        mBinding.btnDecrease.setOnClickListener(v -> change(mAmount - 1));
        mBinding.btnIncrease.setOnClickListener(v -> change(mAmount + 1));
        mBinding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSetting) return;
                int typed;
                try {
                    // An empty field counts as 0, so show then writes "0" into it. Text that does
                    // not parse as an int, such as "99999999999", keeps the current amount, and
                    // show puts the old text back.
                    typed = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    typed = mAmount;
                }
                change(typed);
            }
        });
        show();
    }

    public int getAmount() {
        return mAmount;
    }

    public void setAmount(int amount) {
        mAmount = Math.max(0, amount);
        show();
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    private void change(int amount) {
        int old = mAmount;
        mAmount = Math.max(0, amount);
        show();
        // Typing the same number again, or pressing minus at 0, leaves the value unchanged and
        // sends no callback.
        if (mListener != null && mAmount != old) {
            mListener.onAmountChange(this, mAmount, old);
        }
    }

    private void show() {
        String text = String.valueOf(mAmount);
        mBinding.btnDecrease.setEnabled(mAmount > 0);
        // Skipping text that is already equal leaves the cursor where the user put it.
        if (text.equals(mBinding.etAmount.getText().toString())) return;
        mSetting = true;
        mBinding.etAmount.setText(text);
        // After a rewrite the cursor is moved to the end of the number.
        mBinding.etAmount.setSelection(text.length());
        mSetting = false;
    }
}
