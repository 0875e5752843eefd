package com.dangdang.reader.invitefriend;

import android.view.View;

import com.dangdang.reader.InviteHelper;

/**
 * "To the book store": shows MainActivity's store tab and closes this screen.
 */
final class TakePrizeFailBookStoreListener implements View.OnClickListener {
    final TakePrizeFailFragment fragment;

    TakePrizeFailBookStoreListener(TakePrizeFailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        InviteHelper.showStoreTab(fragment.getActivity());
        fragment.getActivity().finish();
    }
}
