/*
 * Editable image grid for choosing up to nine photos: picture cells with a remove button, followed
 * by an add-a-photo cell. The backing list is expected to hold one extra placeholder entry at its
 * end, because the last position always gets the add cell and both the preview and getUrls skip
 * that final entry. The add cell opens PictureSelector's gallery from the fragment if one was
 * given, else from the context as an Activity, and the picked images come back to that host under
 * request code 188.
 */
package com.telbetix.yichen.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OperateLocalMediaAdapter extends RecyclerView.Adapter<BaseRVHolder> {

    /**
     * Values returned by getItemViewType and checked in onCreateViewHolder and onBindViewHolder.
     */
    private final int VIEW_TYPE_PICTURE = 1;
    private final int VIEW_TYPE_ADD_A_PHOTO = 0;
    private Context mContext;
    private Fragment mFragment;
    private List<LocalMedia> list = new ArrayList<>();
    private OnAddPictureListener mListener;
    /**
     * The caller's list last passed to replaceAll, kept by reference so that remove() also deletes
     * the same item from it.
     */
    private List<LocalMedia> mSource;

    public OperateLocalMediaAdapter(Context context) {
        mContext = context;
    }

    /**
     * With a fragment, both preview and gallery are started from it so results go to the fragment;
     * otherwise mContext must be an Activity.
     */
    public OperateLocalMediaAdapter(Context context, Fragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    @Override
    public BaseRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_PICTURE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_operate_picture, parent, false);
            return new BaseRVHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_a_photo, parent, false);
        return new BaseRVHolder(view);
    }

    /**
     * Returns null instead of throwing for positions at or past the end.
     */
    public LocalMedia getItem(int position) {
        if (position >= list.size()) {
            return null;
        }
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(final BaseRVHolder holder, final int position) {
        if (holder.getItemViewType() == VIEW_TYPE_PICTURE) {
            LocalMedia item = getItem(position);
            ImageUtil.loadCenterCrop(((ImageView) holder.getView(R.id.iv_photo)), item.getPath());
            holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(holder.getAdapterPosition());
                }
            });
            holder.setOnClickListener(R.id.iv_photo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets a copy without the trailing placeholder, so the tapped
                    // picture's adapter position still indexes the right image.
                    List<LocalMedia> list = new ArrayList<>();
                    list.addAll(getData());
                    list.remove(getItemCount() - 1);
                    if (mFragment != null) {
                        PictureSelector.create(mFragment)
                                .themeStyle(R.style.style_default_picture)
                                .isChangeStatusBarFontColor(true)
                                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                                .openExternalPreview(holder.getAdapterPosition(), list);
                    } else {
                        PictureSelector.create(((Activity) mContext))
                                .themeStyle(R.style.style_default_picture)
                                .isChangeStatusBarFontColor(true)
                                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                                .openExternalPreview(holder.getAdapterPosition(), list);
                    }
                }
            });
        } else {
            holder.setOnClickListener(R.id.iv_add_picture, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list includes the placeholder, so 10 entries means 9 pictures are
                    // already chosen and the limit toast is shown instead of the gallery.
                    if (9 == list.size() - 1) {
                        ToastUtil.s(mContext.getString(R.string.format_upload_images_hint, 9));
                        return;
                    }
                    openImageSelector();
                    // The listener fires once the gallery has been asked to open; it is not told
                    // what was picked.
                    if (mListener != null) {
                        mListener.onAddPicture();
                    }
                }
            });
        }
    }

    /**
     * Remaining slots come from maxSelectNum: with 3 pictures plus the placeholder, size is 4 and
     * 9 - 4 + 1 gives 6.
     */
    private void openImageSelector() {
        (mFragment != null ? PictureSelector.create(mFragment) : PictureSelector.create((Activity) mContext))
                .openGallery(PictureMimeType.ofImage())
                .isChangeStatusBarFontColor(true)
                .setStatusBarColorPrimaryDark(R.color.colorFFFFFF)
                .setCropStatusBarColorPrimaryDark(R.color.colorFFFFFE)
                .setCropTitleBarBackgroundColor(R.color.colorFFFFFE)
                .setCropTitleColor(R.color.color333333)
                .maxSelectNum(9 - list.size() + 1)
                .imageSpanCount(3)
                .hideBottomControls(false)
                .compress(true)
                .theme(R.style.style_default_picture)
                .enableCrop(true)
                .forResult(188);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list makes getItemCount 0, so nothing is drawn; a list holding only the
        // placeholder shows just the add cell.
        return position == list.size() - 1 ? VIEW_TYPE_ADD_A_PHOTO : VIEW_TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Later additions touch only the internal copy, while removals also reach the given list.
     */
    public void replaceAll(List<LocalMedia> list) {
        mSource = list;
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(int position, List<LocalMedia> list) {
        this.list.addAll(position, list);
        notifyDataSetChanged();
    }

    public void add(LocalMedia item) {
        this.list.add(item);
        notifyDataSetChanged();
    }

    public void add(int position, LocalMedia item) {
        this.list.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // mSource drops the first entry equal to the removed object, matched by equals rather than
        // by index.
        LocalMedia removed = this.list.remove(position);
        if (mSource != null) mSource.remove(removed);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public String getUrls() {
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        // Stops before the last entry to leave out the placeholder, then drops the trailing comma;
        // paths a and b plus the placeholder give "a,b", and a list of size 0 or 1 gives an empty
        // string.
        for (int i = 0; i < size - 1; i++) {
            builder.append(list.get(i).getPath());
            builder.append(",");
        }
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public void setOnAddPictureListener(OnAddPictureListener listener) {
        mListener = listener;
    }

    public interface OnAddPictureListener {
        void onAddPicture();
    }
}
