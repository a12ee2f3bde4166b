/*
 * Drives paged loading for a RecyclerView. loadingStart records the page, shows the matching
 * loading state and asks the listener for data. The caller answers with loadingSuccess or
 * loadingFail, which update the adapter list, the MultiStateView, the refresh frame and the footer
 * text. Scrolling to the bottom, or tapping a failed footer, calls loadMore, which requests
 * mCurrentPage + 1 only while idle and while pages remain. Headers and the footer work by putting
 * a WrapAdapter around the caller's adapter. The list only changes when that adapter is the app's
 * BaseAdapter.
 */
package com.torsarex.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.ui.adapter.BaseAdapter;
import com.torsarex.app.ui.widgets.MultiStateView;
import com.torsarex.app.ui.widgets.ptr.PtrFrameLayout;
import com.torsarex.app.ui.widgets.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分页控制：下拉刷新（第 1 页）、滑到底部加载下一页、首次加载/失败/无数据状态。
 * 调用方在 loadListData(page) 里请求数据，成功后调用 loadingSuccess(list, 总页数)，
 * 失败调用 loadingFail(msg)。第 1 页替换适配器列表，之后的页追加。
 */
public class PullRefreshAndLoadMoreHelper<T> {

    public interface OnPullRefreshAndLoadMoreListener {
        /** 请求第 page 页（从 1 开始） */
        void loadListData(int page);

        /** 是否允许下拉刷新 */
        boolean checkCanDoRefresh();
    }

    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mAdapter;
    private final OnPullRefreshAndLoadMoreListener mListener;

    /**
     * Created lazily by wrap() when the first header or footer is added; until then the
     * RecyclerView shows mAdapter directly.
     */
    private WrapAdapter mWrap;
    private PtrFrameLayout mPtrFrame;
    private MultiStateView mStateView;
    /**
     * Non-null only after addLoadMoreView; while it is null, loadMore and updateLoadMoreView do
     * nothing, so there is no automatic paging without a footer.
     */
    private TextView mLoadMoreView;

    /** 已加载的最后一页（0 = 还没有） */
    private int mCurrentPage = 0;
    /**
     * Total page count from the last success; loadMore stops once mCurrentPage reaches it.
     */
    private int mPageCount = 1;
    /**
     * Page of the request most recently started; success and failure read it to know which page
     * answered, so results always apply to the latest request.
     */
    private int mLoadingPage = 1;
    /**
     * Set by loadingStart and cleared by success, failure or reset; loadMore does nothing while it
     * is true.
     */
    private boolean mLoading;
    /**
     * True until the first success; meanwhile a page-1 start shows the full loading state and a
     * failure shows the error state instead of a toast.
     */
    private boolean mFirstLoad = true;
    /**
     * Set only when a page after the first fails; it switches the footer to its failure text and
     * lets a footer tap retry.
     */
    private boolean mLoadMoreFailed;

    public PullRefreshAndLoadMoreHelper(Context context, RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                        OnPullRefreshAndLoadMoreListener listener) {
        mContext = context;
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mListener = listener;
        // 调用方没有自己设置时，列表用竖直的 LinearLayoutManager 并显示这个适配器
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (recyclerView.getAdapter() == null) recyclerView.setAdapter(adapter);
        // dy > 0 with no room left below means the bottom was reached while scrolling down;
        // loadMore's own guards stop repeated scroll events from starting duplicate requests.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    /** 加上下拉刷新 */
    public void addPullToRefrensh(PtrFrameLayout ptrFrame) {
        mPtrFrame = ptrFrame;
        // With null, success and failure simply skip refreshComplete and no handler is installed.
        if (ptrFrame == null) return;
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the listener agrees and the list is at its very
                // top.
                return mListener.checkCanDoRefresh() && !mRecyclerView.canScrollVertically(-1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull to refresh always restarts at page 1, which replaces the adapter list on
                // success.
                loadingStart(1);
            }
        });
    }

    /** 在列表底部加上“加载更多”，滑到底部时加载下一页 */
    public void addLoadMoreView() {
        mLoadMoreView = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        mLoadMoreView.setPadding(pad, pad, pad, pad);
        mLoadMoreView.setGravity(Gravity.CENTER);
        mLoadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts after a failed page; mCurrentPage did not advance on failure, so
                // loadMore asks for the same page again.
                if (mLoadMoreFailed) loadMore();
            }
        });
        // Setting the footer also swaps the wrapper into the RecyclerView if it is not there yet.
        wrap().mFooter = mLoadMoreView;
        updateLoadMoreView();
        mWrap.notifyDataSetChanged();
    }

    /** 在列表顶部加上一个头部视图 */
    public void addHeader(View header) {
        // Each header gets its own view type (TYPE_HEADER plus its index), so headers are never
        // recycled into one another.
        wrap().mHeaders.add(header);
        mWrap.notifyDataSetChanged();
    }

    /** 首次加载、失败、无数据用默认视图 */
    public void setFirstLoadingAndFailViewDefault(MultiStateView stateView) {
        mStateView = stateView;
        if (stateView == null) return;
        // The default loading view is a spinner centered in a frame; the error and empty views are
        // centered texts.
        ProgressBar progress = new ProgressBar(mContext);
        FrameLayout loading = new FrameLayout(mContext);
        loading.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        stateView.setViewForState(loading, MultiStateView.VIEW_STATE_LOADING);
        stateView.setViewForState(textView(R.string.load_fail_retry), MultiStateView.VIEW_STATE_ERROR);
        stateView.setViewForState(textView(R.string.no_data), MultiStateView.VIEW_STATE_EMPTY);
        // Runs after the error view is set, because it attaches the retry click to whatever view
        // the error state holds.
        listenRetry();
    }

    /** 首次加载、失败、无数据用 MultiStateView 布局里给的视图（没给的用默认） */
    public void setFirstLoadingAndFailView(MultiStateView stateView) {
        mStateView = stateView;
        if (stateView == null) return;
        // Each state gets a default only when the layout gave no view, so custom views are kept.
        if (stateView.getView(MultiStateView.VIEW_STATE_LOADING) == null) {
            // Unlike the default variant, this fallback spinner is added without a centering
            // frame.
            stateView.setViewForState(new ProgressBar(mContext), MultiStateView.VIEW_STATE_LOADING);
        }
        if (stateView.getView(MultiStateView.VIEW_STATE_ERROR) == null) {
            stateView.setViewForState(textView(R.string.load_fail_retry), MultiStateView.VIEW_STATE_ERROR);
        }
        if (stateView.getView(MultiStateView.VIEW_STATE_EMPTY) == null) {
            stateView.setViewForState(textView(R.string.no_data), MultiStateView.VIEW_STATE_EMPTY);
        }
        listenRetry();
    }

    /** 开始加载第 page 页（1 = 刷新） */
    public void loadingStart(int page) {
        mLoading = true;
        mLoadingPage = page;
        // A new attempt clears the previous footer failure.
        mLoadMoreFailed = false;
        // The full loading state covers only page-1 loads before the first success; later
        // refreshes show only the pull-to-refresh header.
        if (page <= 1 && mFirstLoad && mStateView != null) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
        updateLoadMoreView();
        // Called last and synchronously, so the listener may call loadingSuccess or loadingFail
        // before this returns and still find the state already set.
        mListener.loadListData(page);
    }

    /** 第 mLoadingPage 页加载成功；pageCount 为总页数 */
    @SuppressWarnings("unchecked")
    public void loadingSuccess(List list, int pageCount) {
        mLoading = false;
        // Taken as given; 0 or less makes loadMore stop at once, because mCurrentPage is then at
        // least 1 and so at least pageCount.
        mPageCount = pageCount;
        // The remembered page decides replace or append; e.g. a success after loadingStart(3)
        // appends.
        int page = mLoadingPage;
        if (mAdapter instanceof BaseAdapter) {
            BaseAdapter adapter = (BaseAdapter) mAdapter;
            // Page 1 or less replaces the whole list and turns a null result into an empty list;
            // later pages append, and a null result is passed to addList unchanged.
            if (page <= 1) {
                adapter.setList(list == null ? new ArrayList() : list);
            } else {
                adapter.addList(list);
            }
        }
        // mCurrentPage advances only on success, so a failed page keeps its number and is retried
        // as the same page.
        mCurrentPage = page;
        mFirstLoad = false;
        if (mStateView != null) {
            // The empty state appears only for an empty first page; an empty later page keeps the
            // content shown.
            boolean empty = page <= 1 && (list == null || list.isEmpty());
            mStateView.setViewState(empty ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
        }
        if (mPtrFrame != null) mPtrFrame.refreshComplete();
        updateLoadMoreView();
    }

    /** 加载失败：首次加载显示失败视图，否则提示 msg */
    public void loadingFail(String msg) {
        mLoading = false;
        if (mPtrFrame != null) mPtrFrame.refreshComplete();
        // The error screen appears only before the first success; after that the list stays and
        // msg is toasted, and an empty msg shows nothing.
        if (mFirstLoad && mStateView != null) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        } else if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        // Only later pages mark the footer as failed; after a failed refresh the footer goes back
        // to its normal text.
        if (mLoadingPage > 1) mLoadMoreFailed = true;
        updateLoadMoreView();
    }

    /** 回到初始状态（下次 loadingStart(1) 重新按首次加载处理） */
    public void resetView() {
        // Leaves the adapter list and MultiStateView alone; it only restores the counters, so the
        // next loadingStart(1) shows the first-load state again.
        mCurrentPage = 0;
        mPageCount = 1;
        mLoadingPage = 1;
        mLoading = false;
        mFirstLoad = true;
        mLoadMoreFailed = false;
        if (mPtrFrame != null) mPtrFrame.refreshComplete();
        updateLoadMoreView();
    }

    private void loadMore() {
        // Needs a footer, no request in flight, at least one loaded page and pages remaining; e.g.
        // page 2 of 3 loads page 3, while 3 of 3 does nothing.
        if (mLoadMoreView == null || mLoading || mCurrentPage < 1 || mCurrentPage >= mPageCount) return;
        loadingStart(mCurrentPage + 1);
    }

    private void updateLoadMoreView() {
        if (mLoadMoreView == null) return;
        // A failure wins over loading, and loading wins over the end-of-list text; before any
        // load, 0 < 1 shows the load-more text.
        if (mLoadMoreFailed) {
            mLoadMoreView.setText(R.string.load_more_fail);
        } else if (mLoading && mLoadingPage > 1) {
            mLoadMoreView.setText(R.string.loading_more);
        } else if (mCurrentPage >= mPageCount) {
            mLoadMoreView.setText(R.string.no_more);
        } else {
            mLoadMoreView.setText(R.string.load_more);
        }
    }

    private void listenRetry() {
        View error = mStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        // With no error view there is nothing to tap, so no retry is wired.
        if (error == null) return;
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always reloads page 1; the error state is only shown while no page has
                // loaded yet.
                loadingStart(1);
            }
        });
    }

    private TextView textView(int text) {
        TextView tv = new TextView(mContext);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        // Fills the parent so the text centers within the whole state area.
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    private WrapAdapter wrap() {
        if (mWrap == null) {
            mWrap = new WrapAdapter();
            // Replaces the RecyclerView's adapter with the wrapper, which then reads items from
            // mAdapter. This also fires onAttachedToRecyclerView, so a GridLayoutManager set after
            // this point never gets the full-width header and footer lookup.
            mRecyclerView.setAdapter(mWrap);
        }
        return mWrap;
    }

    /** 在原适配器外加头部和底部“加载更多”的适配器 */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Types sit at the bottom of the int range to stay apart from the inner adapter's types;
         * headers take consecutive values upward from TYPE_HEADER.
         */
        static final int TYPE_FOOTER = Integer.MIN_VALUE;
        static final int TYPE_HEADER = Integer.MIN_VALUE + 1;

        final List<View> mHeaders = new ArrayList<>();
        View mFooter;

        WrapAdapter() {
            // Every inner change becomes a full refresh, because positions are shifted by the
            // header count and the footer may appear or disappear.
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean showFooter() {
            // The footer appears only when the inner list has items, so an empty list shows
            // neither the footer nor its text.
            return mFooter != null && mAdapter.getItemCount() > 0;
        }

        @Override
        public int getItemCount() {
            // e.g. 2 headers, 10 items and a footer give 13 positions: 0–1 headers, 2–11 items, 12
            // footer.
            return mHeaders.size() + mAdapter.getItemCount() + (showFooter() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaders.size()) return TYPE_HEADER + position;
            int inner = position - mHeaders.size();
            // Any position past the inner items is the footer.
            if (inner >= mAdapter.getItemCount()) return TYPE_FOOTER;
            return mAdapter.getItemViewType(inner);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_FOOTER) {
                fixed = mFooter;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
                fixed = mHeaders.get(viewType - TYPE_HEADER);
            }
            // Any type that is not a header or the footer is handed to the inner adapter.
            if (fixed == null) return mAdapter.onCreateViewHolder(parent, viewType);
            // A view can have only one parent, so a header or footer is detached from its previous
            // holder's parent before being wrapped again.
            if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
            ViewGroup.LayoutParams lp = fixed.getLayoutParams();
            // Keeps the view's own height, defaulting to wrap, but always forces full width.
            int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // An empty anonymous subclass, because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(fixed) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int inner = position - mHeaders.size();
            // Headers and the footer have nothing to bind; item positions are shifted back by the
            // header count first.
            if (inner >= 0 && inner < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // In a grid, headers and the footer span the whole row; other positions go to the
            // previous lookup with the header count subtracted, so it sees inner positions.
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        if (type == TYPE_FOOTER || (type >= TYPE_HEADER && type < TYPE_HEADER + mHeaders.size())) {
                            return grid.getSpanCount();
                        }
                        return old.getSpanSize(position - mHeaders.size());
                    }
                });
            }
        }
    }
}
