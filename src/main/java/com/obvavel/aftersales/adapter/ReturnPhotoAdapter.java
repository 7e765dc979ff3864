/*
 * Shows the photos attached to a return request, each with a delete icon, and passes taps to an
 * OnPhotoActionListener given at construction. Each picture is loaded from its UploadPicBean's
 * URL. The adapter changes neither the list nor its rows, so the listener must edit photos and
 * notify the adapter before a deletion shows. Every callback gets two ints: one less than the
 * tapped position, and the position itself.
 */
package com.obvavel.aftersales.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obvavel.R;
import com.obvavel.util.ImageLoader;
import com.obvavel.network.data.UploadPicBean;

import java.util.List;

/**
 * 提交退货--照片列表适配器
 */

public class ReturnPhotoAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<UploadPicBean> photos;

    public ReturnPhotoAdapter(Context context, List<UploadPicBean> photos, OnPhotoActionListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.listener = listener;
    }

    private OnPhotoActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_return_photo, parent, false);
        ReturnPhotoAdapter.ReturnPhotoViewHolder holder = new ReturnPhotoAdapter.ReturnPhotoViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReturnPhotoAdapter.ReturnPhotoViewHolder photoViewHolder = holder instanceof ReturnPhotoAdapter.ReturnPhotoViewHolder ? (ReturnPhotoAdapter.ReturnPhotoViewHolder) holder : null;
        if (photoViewHolder == null) {
            return;
        }
        ImageLoader.load(context, photos.get(position).getUrl(), photoViewHolder.tvReturnImg);
        // Taps on the picture are dropped when no listener is set.
        photoViewHolder.tvReturnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // For the third photo, at position 2, this calls onPhotoClick(1, 2).
                    listener.onPhotoClick(position - 1, position);
                }
            }
        });
        // Positions are captured at bind time, so after a removal the remaining rows must be
        // rebound or their handlers report old positions.
        photoViewHolder.ivReturnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPhotoDelete(position - 1, position);
            }
        });
    }

    public interface OnPhotoActionListener {

        /**
         * addTag receives the position minus one, so it is -1 for the first photo.
         */
        void onPhotoClick(int addTag, int position);

        void onPhotoDelete(int addTag, int position);
    }

    public class ReturnPhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView tvReturnImg;
        ImageView ivReturnDel;

        public ReturnPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
