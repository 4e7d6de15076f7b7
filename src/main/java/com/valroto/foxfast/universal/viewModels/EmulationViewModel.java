/*
 * Backs one row of a list of member users for data binding. The constructor reads the user at the
 * given position and copies its full name, user name, default portal and first persona's name into
 * bindable fields. It then decides whether a separator shows below the row. Each setter stores its
 * value and notifies binding listeners with its own fixed property id, so a bound view refreshes
 * just that field. Selection is left false by setup and is set from outside.
 */
package com.valroto.foxfast.universal.viewModels;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valroto.foxfast.universal.model.MemberCrossSearchUser;
import com.valroto.foxfast.universal.model.Persona;

import java.util.List;

public class EmulationViewModel extends BaseObservable {
    @NonNull
    private final List<MemberCrossSearchUser> memberCrossSearchUsers;
    @NonNull
    private final Context context;
    private String contactName;
    private String userName;
    private String company;
    private String persona;
    private boolean visibleSeparator = false;
    private boolean selected = false;

    /**
     * position must be a valid index into the list, because setup reads that element and the list
     * size right away.
     */
    public EmulationViewModel(@NonNull Context context, @NonNull List<MemberCrossSearchUser> memberCrossSearchUsers, int position)
    {
        super();

        this.context = context;
        this.memberCrossSearchUsers = memberCrossSearchUsers;

        setup(position);
    }

    @Bindable
    public String getContactName()
    {
        return contactName;
    }

    public void setContactName(String contactName)
    {
        this.contactName = contactName;
        notifyPropertyChanged(17);
    }

    @Bindable
    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
        notifyPropertyChanged(98);
    }

    @Bindable
    public String getCompany()
    {
        return company;
    }

    public void setCompany(String company)
    {
        this.company = company;
        notifyPropertyChanged(16);
    }

    @Bindable
    public String getPersona()
    {
        return persona;
    }

    public void setPersona(String persona)
    {
        this.persona = persona;
        notifyPropertyChanged(64);
    }

    @Bindable
    public boolean isVisibleSeparator()
    {
        return visibleSeparator;
    }

    private void setVisibleSeparator(boolean visibleSeparator)
    {
        this.visibleSeparator = visibleSeparator;
        notifyPropertyChanged(107);
    }

    @Bindable
    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Starts false and is never set by setup, so the owner calls this to mark the chosen row.
     */
    public void setSelected(boolean selected)
    {
        this.selected = selected;
        notifyPropertyChanged(84);
    }

    private void setup(int position)
    {
        // Each value goes through its public setter, so the matching change notification fires
        // even though nothing is bound yet during construction.
        setContactName(getContactName(position));
        setUserName(getUserName(position));
        setCompany(getCompany(position));
        setPersona(getPersona(position));
        setVisibleSeparator(getSeparatorVisibility(position));
    }

    private String getContactName(int position)
    {
        return memberCrossSearchUsers.get(position).getFullName();
    }

    private String getUserName(int position)
    {
        return memberCrossSearchUsers.get(position).getUserName();
    }

    private String getCompany(int position)
    {
        return memberCrossSearchUsers.get(position).getDefaultPortal();
    }

    private String getPersona(int position)
    {
        // Takes only the first persona's name, and a user with an empty persona list makes get(0)
        // throw IndexOutOfBoundsException.
        return ((Persona) memberCrossSearchUsers.get(position).getPersona().get(0)).getName();
    }

    private boolean getSeparatorVisibility(int position)
    {
        // Every row except the last shows a separator. With 3 users, positions 0 and 1 give true
        // and position 2 gives false.
        return position != memberCrossSearchUsers.size() - 1;
    }
}
