/*
 * Builds a vehicle diagram as a FrameLayout that inflates a base layout and lays a weighted grid
 * of indicator images over it. The constructor inflates the layout, lets ButterKnife assign the
 * two drawables through the generated binding, then builds three equal columns in code. Only the
 * left and center columns receive indicators; the right column stays empty. Each indicator is an
 * ImageView held in a field and exposed by a getter, so callers can change its image later. The
 * drawables must be bound before the grid is built, because every bullet copies the inactive
 * drawable when it is created.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleDiagram extends FrameLayout {

    /**
     * Weights of the five stacked center panels, top to bottom. They add up to 1.0, matching the
     * column's weight sum, so together they fill its full height.
     */
    private static final float CENTER_GRID_FIRST_PANEL_WEIGHT = 0.15F;
    private static final float CENTER_GRID_SECOND_PANEL_WEIGHT = 0.35F;
    private static final float CENTER_GRID_THIRD_PANEL_WEIGHT = 0.15F;
    private static final float CENTER_GRID_FOURTH_PANEL_WEIGHT = 0.25F;
    private static final float CENTER_GRID_FIFTH_PANEL_WEIGHT = 0.1F;
    /**
     * Weights of the three left-column panels, top to bottom, also adding to 1.0 (0.25 + 0.3 +
     * 0.45).
     */
    private static final float LEFT_GRID_TOP_PANEL_WEIGHT = 0.25F;
    private static final float LEFT_GRID_CENTER_PANEL_WEIGHT = 0.3F;
    private static final float LEFT_GRID_BOTTOM_PANEL_WEIGHT = 0.45F;

    /**
     * Width of the lock icon in density-independent pixels, converted to pixels when the lock view
     * is built.
     */
    private static final int LOCK_WIDTH_IN_DP = 30;
    private static final float DEFAULT_WEIGHT_SUM = 1F;

    /**
     * Package-private rather than private so the generated binding can assign it; createBullet
     * reads it for every bullet.
     */
    Drawable mBulletInactiveDrawable;

    /**
     * Also assigned by the binding; shown by the system lock view.
     */
    Drawable mLockDrawable;

    /**
     * Each indicator view is created once during construction and not reassigned afterwards, so
     * the getters keep returning the same instances.
     */
    private ImageView mBrake;
    private ImageView mHood;
    private ImageView mRemoteStarter;
    private ImageView mHandbrake;
    private ImageView mSystemLock;
    private ImageView mTrunk;
    private ImageView mDoor;

    public VehicleDiagram(Context context) {
        this(context, null);
    }

    public VehicleDiagram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VehicleDiagram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout overlay = (FrameLayout) inflater.inflate(R.layout.view_vehicle_diagram, this, true);
        // Must run before setupOverlay because it loads the bullet and lock drawables; without it
        // every indicator would be created with a null image.
        ButterKnife.bind(this);

        setupOverlay(context, overlay);
        // FrameLayout skips its own onDraw by default; clearing this flag lets this view draw.
        setWillNotDraw(false);
    }

    private void setupOverlay(Context context, FrameLayout overlay) {
        LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        LinearLayout verticalGridContainer = new LinearLayout(context);
        verticalGridContainer.setLayoutParams(linearLayoutLayoutParams);
        // A weight sum of 3 with three horizontal children of weight 1 gives each column one third
        // of the width; for a 900 px wide view, each column is 300 px.
        verticalGridContainer.setWeightSum(3.0F);
        setupVerticalGrids(context, verticalGridContainer);

        overlay.addView(verticalGridContainer);
    }

    private void setupVerticalGrids(Context context, LinearLayout verticalGridContainer) {
        // Zero width plus weight 1 lets the parent's weight sum decide each column's width.
        LinearLayout.LayoutParams layoutParamsGrid = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, DEFAULT_WEIGHT_SUM);

        LinearLayout leftGrid = new LinearLayout(context);
        leftGrid.setLayoutParams(layoutParamsGrid);

        LinearLayout centerGrid = new LinearLayout(context);
        centerGrid.setLayoutParams(layoutParamsGrid);

        // The right column gets no panels and only reserves the last third of the width.
        LinearLayout rightGrid = new LinearLayout(context);
        rightGrid.setLayoutParams(layoutParamsGrid);

        setupLeftGrid(context, leftGrid);
        setupCenterGrid(context, centerGrid);

        verticalGridContainer.addView(leftGrid);
        verticalGridContainer.addView(centerGrid);
        verticalGridContainer.addView(rightGrid);
    }

    private void setupLeftGrid(Context context, LinearLayout leftGrid) {
        leftGrid.setOrientation(LinearLayout.VERTICAL);
        leftGrid.setWeightSum(DEFAULT_WEIGHT_SUM);

        mBrake = createBullet(context);
        mDoor = createBullet(context);

        // The top panel holds no view and acts as a spacer. The brake bullet sits at the end of
        // the middle panel, and the door bullet is centered in the bottom panel.
        LinearLayout topGridPanel = createGridPanel(context, getStandardLayoutParams(LEFT_GRID_TOP_PANEL_WEIGHT), Gravity.NO_GRAVITY, null);
        LinearLayout centerGridPanel = createGridPanel(context, getStandardLayoutParams(LEFT_GRID_CENTER_PANEL_WEIGHT), Gravity.END, mBrake);
        LinearLayout bottomGridPanel = createGridPanel(context, getStandardLayoutParams(LEFT_GRID_BOTTOM_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL, mDoor);

        leftGrid.addView(topGridPanel);
        leftGrid.addView(centerGridPanel);
        leftGrid.addView(bottomGridPanel);
    }

    private void setupCenterGrid(Context context, LinearLayout centerGrid) {
        centerGrid.setOrientation(LinearLayout.VERTICAL);
        centerGrid.setWeightSum(DEFAULT_WEIGHT_SUM);

        mHood = createBullet(context);
        mRemoteStarter = createBullet(context);
        mHandbrake = createBullet(context);
        mTrunk = createBullet(context);

        mSystemLock = new ImageView(context);
        // Converts 30 dp to pixels using the screen density and truncates; at density 2.0 that is
        // 60 px, and at 1.5 it is 45 px.
        int widthInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LOCK_WIDTH_IN_DP, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPixel, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSystemLock.setLayoutParams(layoutParams);
        mSystemLock.setImageDrawable(mLockDrawable);

        LinearLayout firstCenterGridPanel = createGridPanel(context, getStandardLayoutParams(CENTER_GRID_FIRST_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL | Gravity.TOP, mHood);
        LinearLayout secondCenterGridPanel = createGridPanel(context, getStandardLayoutParams(CENTER_GRID_SECOND_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL, mRemoteStarter);
        LinearLayout thirdCenterGridPanel = createGridPanel(context, getStandardLayoutParams(CENTER_GRID_THIRD_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL, mHandbrake);
        LinearLayout fourthCenterGridPanel = createGridPanel(context, getStandardLayoutParams(CENTER_GRID_FOURTH_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL, mSystemLock);
        LinearLayout fifthCenterGridPanel = createGridPanel(context, getStandardLayoutParams(CENTER_GRID_FIFTH_PANEL_WEIGHT), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, mTrunk);

        centerGrid.addView(firstCenterGridPanel);
        centerGrid.addView(secondCenterGridPanel);
        centerGrid.addView(thirdCenterGridPanel);
        centerGrid.addView(fourthCenterGridPanel);
        centerGrid.addView(fifthCenterGridPanel);
    }

    /**
     * Height 0 with a weight makes the panel's height a share of the column's height; in a 400 px
     * tall column, weight 0.3 gives 120 px.
     */
    private LinearLayout.LayoutParams getStandardLayoutParams(float cornerPanelWeight) {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, cornerPanelWeight);
    }

    private LinearLayout createGridPanel(Context context, LinearLayout.LayoutParams layoutParams, int gravity, View attachedView) {
        LinearLayout panel = new LinearLayout(context);
        panel.setLayoutParams(layoutParams);
        panel.setGravity(gravity);
        // A null view leaves the panel empty while it keeps its weighted space in the column.
        if (attachedView != null) {
            panel.addView(attachedView);
        }
        return panel;
    }

    private ImageView createBullet(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(mBulletInactiveDrawable);

        return imageView;
    }

    public ImageView getBrake() {
        return mBrake;
    }

    public ImageView getHood() {
        return mHood;
    }

    public ImageView getRemoteStarter() {
        return mRemoteStarter;
    }

    public ImageView getHandbrake() {
        return mHandbrake;
    }

    public ImageView getSystemLock() {
        return mSystemLock;
    }

    public ImageView getTrunk() {
        return mTrunk;
    }

    public ImageView getDoor() {
        return mDoor;
    }
}
