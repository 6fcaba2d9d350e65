/*
 * Lists the user's blog posts in a RecyclerView, with an optional header row before them and an
 * optional footer row after. The constructor sets headerCount to 1 when a header view is given,
 * and getItemCount, getItemViewType and onBindViewHolder all use it to map positions. Post rows
 * show each post's summary as their title, while header and footer rows show their supplied views
 * unchanged.
 */
package com.zenvero.android.petknow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.bean.response.MyBlogResponse;

import java.util.List;

import app.adapter.click.PersonInfoNoOpClickListener;
import app.text.StringUtils;
import app.util.AppUtils;

/**
 * 类的描述: 个人中心内容Adapter
 */
public class PersonInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public List<MyBlogResponse> blogs;

    public LayoutInflater inflater;

    public View headerView;

    public View footerView;

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_NORMAL = 0;

    public int headerCount = 0;

    public PersonInfoAdapter(Context context, List<MyBlogResponse> list, View headerView, View footerView) {
        this.blogs = list;
        this.context = context;
        this.headerView = headerView;
        // headerCount follows the header argument: 1 with a header, otherwise 0.
        if (headerView != null) {

            headerCount = 1;

        }
        this.footerView = footerView;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 判断FooterView
     */

    public boolean isFooter(int i) {

        int footerPo;

        if (footerView != null) {

            // The footer comes right after the last post: 2 posts plus a header put it at position
            // 3.
            footerPo = blogs.size() + headerCount;

        } else {

            footerPo = StringUtils.lastItemIndex(blogs, headerCount, 1);

        }

        if (i == footerPo) {

            return true;

        } else {

            return false;

        }

    }


    /**
     * 内容条目的ViewHolder
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)

        public TextView tvTitle;

        public ViewHolder(View itemView) {

            super(itemView);

            // ButterKnife.bind sets tvTitle through PersonInfoAdapter$ViewHolder_ViewBinding,
            // which also checks that the row has the other views it looks up.
            ButterKnife.bind(this, itemView);

        }

    }


    /**
     * 头部与尾部的ViewHolder
     */

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {

            super(itemView);

        }

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {

            super(itemView);

        }

    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders wrap the supplied views as they are.
        if (viewType == TYPE_HEADER) {

            RecyclerView.ViewHolder holder = new HeaderViewHolder(headerView);

            return holder;

        }

        if (viewType == TYPE_FOOTER) {

            RecyclerView.ViewHolder holder = new FooterViewHolder(footerView);

            return holder;

        }

        // Post rows are inflated with attachToRoot false because RecyclerView adds item views
        // itself, and each row gets a PersonInfoNoOpClickListener.
        View view = inflater.inflate(2131492957, parent, false);

        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(new PersonInfoNoOpClickListener(this));

        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int type = getItemViewType(position);

        if (type == TYPE_HEADER) {

            return;

        } else if (type == TYPE_FOOTER) {

            return;

        }
        ViewHolder holder = (ViewHolder) viewHolder;

        // Subtracting headerCount gives the blogs index; with a header, position 1 shows
        // blogs.get(0).
        MyBlogResponse blog = blogs.get(position - headerCount);

        holder.tvTitle.setText(blog.getSummary());

        blog.getAttachment();

        AppUtils.getScreenWidth(context);

        AppUtils.dpToPx(context, 85.0F);

        AppUtils.dpToPx(context, 2.0F);


    }

    @Override

    public int getItemCount() {

        int begin = 0;

        // A null list yields 0 rows, so neither the header nor the footer is shown.
        if (blogs == null) return begin;

        if (footerView != null)

            begin++;

        // Example: a header, a footer and 2 posts give 4 rows, with the header at 0, posts at 1
        // and 2 and the footer at 3.
        return blogs.size() + begin + headerCount;

    }


    @Override

    public int getItemViewType(int position) {

        // A footer position also needs a non-null footerView, so the other branch of isFooter
        // never produces a footer row.
        if (headerCount != 0) {

            if (position == 0) {

                return TYPE_HEADER;

            } else if (isFooter(position) && footerView != null) {

                return TYPE_FOOTER;

            } else {

                return TYPE_NORMAL;

            }

        } else {

            if (isFooter(position) && footerView != null) {

                return TYPE_FOOTER;

            } else {

                return TYPE_NORMAL;

            }

        }

    }


}
