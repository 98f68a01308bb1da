/*
 * Shows one remote image per fragment. getInstance stores the URL in the arguments bundle, and
 * onCreateView reads it back and has Glide load it into a black, fit-centred ImageView. Because
 * the URL lives in the arguments, it survives when the system rebuilds the fragment.
 */
package com.qualara.gamebox.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;

/**
 * One page of the image viewer: the image at the given URL, fitted to the screen.
 */
public class ImageFragment extends Fragment {

    public static ImageFragment getInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide is bound to this fragment, so the load follows its lifecycle; a failed load shows
        // the placeholder drawable.
        Glide.with(this).load(getArguments().getString("url")).error(R.drawable.ic_placeholder).into(imageView);
        return imageView;
    }
}
