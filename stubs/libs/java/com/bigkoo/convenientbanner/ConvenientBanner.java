// Stand-in for the ConvenientBanner library, written for this project; only the members the app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner on a horizontal RecyclerView with PagerSnapHelper. When looping, the adapter
 * repeats the data many times and the list jumps back to the middle whenever it settles near an
 * end, so paging never runs out.
 */
public class ConvenientBanner<T> extends FrameLayout {
    /** How many copies of the data the adapter holds when looping. */
    private static final int LOOP_COPIES = 300;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final BannerAdapter adapter = new BannerAdapter();

    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    /**
     * Starts false, and the constructor reads no XML attributes, so this banner loops only after
     * setCanLoop(true); the library reads canLoop from the layout and defaults it to true.
     */
    private boolean canLoop;
    private boolean turning;
    private long turningTime;
    private int lastPage = 0;
    private OnPageChangeListener onPageChangeListener;
    private OnItemClickListener onItemClickListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || datas.size() < 2) {
                return;
            }
            int next = currentPosition() + 1;
            if (next >= adapter.getItemCount()) {
                recyclerView.scrollToPosition(0);
                notifyPage(0);
            } else {
                recyclerView.smoothScrollToPosition(next);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recenter();
                    notifyPage(realIndex(currentPosition()));
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(rv, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> datas) {
        this.creator = creator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        adapter.notifyDataSetChanged();
        lastPage = 0;
        recyclerView.scrollToPosition(startPosition(0));
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        int page = realIndex(currentPosition());
        this.canLoop = canLoop;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(startPosition(page));
        return this;
    }

    /** Turns to the next page every turningTime ms until the view is detached. */
    public ConvenientBanner<T> startTurning(long turningTime) {
        removeCallbacks(turnTask);
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    // Auto-turning pauses while a finger is down.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (turning) {
                removeCallbacks(turnTask);
                postDelayed(turnTask, turningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turnTask);
            postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private int realIndex(int position) {
        return datas.isEmpty() || position < 0 ? 0 : position % datas.size();
    }

    /** The adapter position of the given page in the middle copy (or the page itself). */
    private int startPosition(int page) {
        if (!looping()) {
            return page;
        }
        return datas.size() * (LOOP_COPIES / 2) + page;
    }

    private int currentPosition() {
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap != null) {
            return layoutManager.getPosition(snap);
        }
        return layoutManager.findFirstVisibleItemPosition();
    }

    /** Jumps back to the same page in the middle copy once an end is near. */
    private void recenter() {
        if (!looping()) {
            return;
        }
        int position = currentPosition();
        int n = datas.size();
        if (position >= 0 && (position < n || position >= adapter.getItemCount() - n)) {
            recyclerView.scrollToPosition(startPosition(realIndex(position)));
        }
    }

    private void notifyPage(int page) {
        if (page != lastPage) {
            lastPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(page);
            }
        }
    }

    private class BannerAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(creator.getLayoutId(), parent, false);
            // Every page fills the banner.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(itemView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            holder.updateUI(datas.get(realIndex(position)));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(realIndex(adapterPosition));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (creator == null) {
                return 0;
            }
            return looping() ? datas.size() * LOOP_COPIES : datas.size();
        }
    }
}
