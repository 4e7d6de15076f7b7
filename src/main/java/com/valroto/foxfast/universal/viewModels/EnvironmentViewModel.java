/*
 * Backs one row of an environment picker for data binding. Setup takes the environment name at the
 * given position, loads a checkmark drawable and picks a tint colour resource. It shows the
 * checkmark only on the row whose position equals the selected index. Each setter stores its value
 * and notifies binding listeners with its own fixed property id.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.R;

import java.util.List;

public class EnvironmentViewModel extends BaseObservable {
    @NonNull
    private final List<String> environments;
    @NonNull
    private final Context context;
    private final int selectedEnvironment;
    private String environment;
    private Drawable checkmark;
    /**
     * Holds a colour resource id rather than a colour value, so the layout must resolve it, and
     * setup replaces this default in both branches.
     */
    private Integer color = R.color.colorWhite;
    private boolean visibleCheckmark = false;

    public EnvironmentViewModel(@NonNull Context context, @NonNull List<String> environments, int selectedEnvironment, int position)
    {
        super();

        this.context = context;
        this.environments = environments;
        this.selectedEnvironment = selectedEnvironment;

        setup(position);
    }

    @Bindable
    public String getEnvironment()
    {
        return environment;
    }

    public void setEnvironment(String environment)
    {
        this.environment = environment;
        notifyPropertyChanged(26);
    }

    @Bindable
    public Drawable getCheckmark()
    {
        return checkmark;
    }

    public void setCheckmark(Drawable checkmark)
    {
        this.checkmark = checkmark;
        notifyPropertyChanged(14);
    }

    @Bindable
    public Integer getColor()
    {
        return color;
    }

    public void setColor(Integer color)
    {
        this.color = color;
        notifyPropertyChanged(15);
    }

    @Bindable
    public boolean isVisibleCheckmark()
    {
        return visibleCheckmark;
    }

    private void setVisibleCheckmark(boolean visibleCheckmark)
    {
        this.visibleCheckmark = visibleCheckmark;
        notifyPropertyChanged(104);
    }

    private void setup(int position)
    {
        setEnvironment(getEnvironment(position));
        setCheckmark(getCheckmark(position));
        setVisibleCheckmark(getCheckmarkVisibility(position));
    }

    /**
     * Besides returning the drawable, this sets the colour as a side effect, so setup has to call
     * it for a colour to be chosen. A position equal to selectedEnvironment gets
     * switch_environment_color, and any other position gets colorFF.
     */
    private Drawable getCheckmark(int position)
    {
        Drawable checkmark = context.getDrawable(R.drawable.filled);

        if (position == selectedEnvironment)
        {
            setColor(R.color.switch_environment_color);
            return checkmark;
        }
        else
        {
            setColor(R.color.colorFF);
            return checkmark;
        }
    }

    private String getEnvironment(int position)
    {
        return environments.get(position);
    }

    private boolean getCheckmarkVisibility(int position)
    {
        // Example: with selectedEnvironment 2, only the row at position 2 returns true. A selected
        // index outside the list shows no checkmark on any row.
        return position == selectedEnvironment;
    }
}
