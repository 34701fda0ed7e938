// A stand-in for com.baoyachi.stepview.HorizontalStepView (baoyachi StepView), which no registry here
// serves: keeps the steps and the colours, icons and text size it is given, and draws one icon per
// step joined by lines, with the step's text below it.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends View {

    private final List<StepBean> steps = new ArrayList<>();
    private int textSize = 14;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private int complectedTextColor = Color.WHITE;
    private int unComplectedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable attentionIcon;
    private Drawable defaultIcon;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> stepsBeanList) {
        steps.clear();
        if (stepsBeanList != null) {
            steps.addAll(stepsBeanList);
        }
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setTextSize(int textSize) {
        if (textSize > 0) {
            this.textSize = textSize;
        }
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        this.completedLineColor = completedLineColor;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        this.unCompletedLineColor = unCompletedLineColor;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        this.complectedTextColor = complectedTextColor;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        this.completeIcon = completeIcon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        this.attentionIcon = attentionIcon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        this.defaultIcon = defaultIcon;
        invalidate();
        return this;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (getPaddingTop() + dp(24) + dp(8) + sp(textSize) + dp(8) + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cell = width / count;
        float radius = dp(12);
        float cy = getPaddingTop() + radius;
        textPaint.setTextSize(sp(textSize));

        // Lines between the centres of consecutive steps; the part leading to a completed or
        // current step takes the completed colour.
        for (int i = 0; i < count - 1; i++) {
            float x1 = left + cell * i + cell / 2 + radius;
            float x2 = left + cell * (i + 1) + cell / 2 - radius;
            int next = steps.get(i + 1).getState();
            linePaint.setColor(next == StepBean.STEP_UNDO ? unCompletedLineColor : completedLineColor);
            canvas.drawLine(x1, cy, x2, cy, linePaint);
        }

        for (int i = 0; i < count; i++) {
            StepBean step = steps.get(i);
            float cx = left + cell * i + cell / 2;
            Drawable icon;
            switch (step.getState()) {
                case StepBean.STEP_COMPLETED:
                    icon = completeIcon;
                    break;
                case StepBean.STEP_CURRENT:
                    icon = attentionIcon;
                    break;
                default:
                    icon = defaultIcon;
                    break;
            }
            if (icon != null) {
                icon.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
                icon.draw(canvas);
            } else {
                linePaint.setColor(step.getState() == StepBean.STEP_UNDO ? unCompletedLineColor : completedLineColor);
                canvas.drawCircle(cx, cy, radius / 2, linePaint);
            }
            String name = step.getName();
            if (name != null && !name.isEmpty()) {
                textPaint.setColor(step.getState() == StepBean.STEP_UNDO ? unComplectedTextColor : complectedTextColor);
                canvas.drawText(name, cx, cy + radius + dp(8) + sp(textSize), textPaint);
            }
        }
    }
}
