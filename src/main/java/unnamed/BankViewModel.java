/*
 * Holds one selectable bank entry: an integer id, a name and a selected flag. Equality covers all
 * three fields. The constructor rejects a null name through the Kotlin intrinsic check. Every
 * field is public and mutable, but only selected has a setter.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BankViewModel
{
    public int id;
    public String name;
    public boolean selected;

    public BankViewModel(final int id, final String name, final boolean selected)
    {
        Intrinsics.checkNotNullParameter(name, "name");

        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public final int getId()
    {
        return id;
    }

    public final String getName()
    {
        return name;
    }

    public final boolean isSelected()
    {
        return selected;
    }

    /**
     * Changes a value that equals and hashCode both read, so an instance's hash differs before and
     * after toggling.
     */
    public final void setSelected(final boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public boolean equals(@Nullable final Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof BankViewModel))
        {
            return false;
        }
        else
        {
            BankViewModel otherModel = (BankViewModel) other;
            // Fields are compared in the order id, name (areEqual tolerates nulls), then selected,
            // and the first mismatch returns false.
            if (this.id != otherModel.id)
            {
                return false;
            }
            else if (!Intrinsics.areEqual(this.name, otherModel.name))
            {
                return false;
            }
            else
            {
                return this.selected == otherModel.selected;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // Builds the hash as id*31 + name hash, then multiplies by 31 and adds 1 when selected or
        // 0 otherwise; e.g. id 2, name hash 10 and selected true give (2*31+10)*31+1 = 2233.
        int result = id * 31 + name.hashCode();

        result = result * 31;
        boolean tempVal = this.selected;
        int temp = tempVal ? 1 : 0;
        return result + temp;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "BankViewModel(id=" + this.id + ", name=" + this.name + ", isSelected=" + this.selected + ")";
    }
}
