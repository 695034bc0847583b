// Stand-in for the LoadingLayout library, written for this project, with only the members the app calls.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a content view and switches it with a loading, an empty or an error view in the same
 * place. The extra views are built in code.
 */
public class LoadingLayout extends FrameLayout {

    private static final int TEXT_COLOR = 0xFF555555;
    private static final int BACKGROUND_COLOR = 0xFFF5F5F5;
    private static final int BUTTON_COLOR = 0xFF3D8AF7;

    private final View contentView;
    private final ProgressBar loadingView;
    private final TextView emptyView;
    private final LinearLayout errorView;
    private final TextView errorText;
    private final Button retryButton;

    /** Puts a LoadingLayout where view was in its parent, with view's LayoutParams, and view inside it. */
    public static LoadingLayout wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        LoadingLayout layout = new LoadingLayout(view.getContext(), view);
        parent.addView(layout, index, params);
        return layout;
    }

    /**
     * All four views are created here and stay as children, with all but the content hidden by
     * showContent; the library instead inflates its loading, empty and error views from layout
     * resources the first time each is shown.
     */
    private LoadingLayout(Context context, View content) {
        super(context);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        contentView = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        emptyView = text(context, "暂无数据", dp);
        emptyView.setBackgroundColor(BACKGROUND_COLOR);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setBackgroundColor(BACKGROUND_COLOR);
        errorText = text(context, "加载失败", dp);
        errorView.addView(errorText);
        retryButton = new Button(context);
        retryButton.setText("重试");
        retryButton.setAllCaps(false);
        retryButton.setTextColor(Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(BUTTON_COLOR);
        shape.setCornerRadius(4 * dp);
        retryButton.setBackground(shape);
        retryButton.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        errorView.addView(retryButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        showContent();
    }

    private static TextView text(Context context, String text, int dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(TEXT_COLOR);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16 * dp, 16 * dp, 16 * dp, 16 * dp);
        return view;
    }

    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    public LoadingLayout showContent() {
        show(contentView);
        return this;
    }

    public LoadingLayout showLoading() {
        show(loadingView);
        return this;
    }

    public LoadingLayout showEmpty() {
        show(emptyView);
        return this;
    }

    public LoadingLayout showError() {
        show(errorView);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }

    public LoadingLayout setRetryText(String text) {
        retryButton.setText(text);
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyView.setText(text);
        return this;
    }

    /** The listener runs when the retry button of the error view is tapped. */
    public LoadingLayout setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        return this;
    }
}
