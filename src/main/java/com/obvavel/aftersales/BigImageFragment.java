/*
 * Displays a single certificate image in a zoomable PhotoView and lets the host turn it in quarter
 * steps. The certificate reaches onCreate through the arguments bundle. onCreateView builds the
 * PhotoViewAttacher and starts the image load, and rotate acts on that attacher only once the view
 * has been created.
 */
package com.obvavel.aftersales;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.squareup.picasso.Callback;
import com.obvavel.R;
import com.obvavel.api.data.aftersale.ShopCertificatesBean;
import com.obvavel.util.ImageLoader;

/**
 * Shows one certificate image with zoom and rotation; the certificate is kept in the arguments, so
 * a fragment the system makes again through the no-argument constructor shows it too.
 */
public class BigImageFragment extends Fragment {
    private ShopCertificatesBean shopCertificate;
    private PhotoViewAttacher photoViewAttacher;
    /**
     * Last rotation applied, in degrees; rotate keeps it between 90 and 360 after the first call.
     */
    private float rotationDegrees = 0.0F;

    public BigImageFragment() {
    }

    public BigImageFragment(ShopCertificatesBean shopCertificate) {
        this.shopCertificate = shopCertificate;
        Bundle args = new Bundle();
        args.putSerializable("shopCertificate", shopCertificate);
        setArguments(args);
    }

    /**
     * Turns a further 90 degrees on each call: 0 → 90 → 180 → 270 → 360. The next call resets 360
     * to 0 before adding, giving 90 again. Before onCreateView the angle still advances, but
     * nothing is drawn.
     */
    public void rotate() {
        if (rotationDegrees == 360) rotationDegrees = 0;
        rotationDegrees += 90;
        if (photoViewAttacher != null) photoViewAttacher.setRotationTo(rotationDegrees);
    }

    public String getImageUrl() {
        return shopCertificate.getImgUrl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for the no-argument path, where the field would otherwise stay null. The key
        // matches the one written by the one-argument constructor.
        if (getArguments() != null) {
            shopCertificate = (ShopCertificatesBean) getArguments().getSerializable("shopCertificate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_item_layout, container, false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        // A new attacher is made each time the view is created, and rotate uses whichever was made
        // last.
        photoViewAttacher = new PhotoViewAttacher(photoView);

        if (shopCertificate != null && shopCertificate.getImgUrl() != null) {
            ImageLoader.loadResized(getContext(), shopCertificate.getImgUrl(), photoView, 2, new Callback() {
                @Override
                public void onSuccess() {
                    // The attacher recomputes its matrix once the bitmap is in place, so the zoom
                    // bounds fit the loaded image.
                    photoViewAttacher.update();
                }

                @Override
                public void onError() {

                }
            });
        }
        return view;
    }
}
