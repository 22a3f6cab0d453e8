/*
 * Closed set of six stateless options, each a nested subclass with one shared INSTANCE built when
 * that subclass is first initialised. options exposes them as a read-only list in the fixed order
 * B, C, E, D, A, F. The subclasses hold no data, so callers tell them apart by type or by identity
 * with INSTANCE.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SortOption {
  /**
   * Inherits AbstractList's add, set and remove, which throw UnsupportedOperationException, so the
   * list cannot be changed.
   */
  public static final List<SortOption> options;

  public static final class OptionB extends SortOption {

    public static final SortOption.OptionB INSTANCE;

    static {
      SortOption.OptionB option = new SortOption.OptionB();
      INSTANCE = option;
    }

    public OptionB() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class OptionC extends SortOption {

    public static final SortOption.OptionC INSTANCE;

    static {
      SortOption.OptionC option = new SortOption.OptionC();
      INSTANCE = option;
    }

    public OptionC() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class OptionE extends SortOption {

    public static final SortOption.OptionE INSTANCE;

    static {
      SortOption.OptionE option = new SortOption.OptionE();
      INSTANCE = option;
    }

    public OptionE() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class OptionD extends SortOption {

    public static final SortOption.OptionD INSTANCE;

    static {
      SortOption.OptionD option = new SortOption.OptionD();
      INSTANCE = option;
    }

    public OptionD() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class OptionA extends SortOption {

    public static final SortOption.OptionA INSTANCE;

    static {
      SortOption.OptionA option = new SortOption.OptionA();
      INSTANCE = option;
    }

    public OptionA() {
      super((DefaultConstructorMarker) null);
    }
  }

  public static final class OptionF extends SortOption {

    public static final SortOption.OptionF INSTANCE;

    static {
      SortOption.OptionF option = new SortOption.OptionF();
      INSTANCE = option;
    }

    public OptionF() {
      super((DefaultConstructorMarker) null);
    }
  }

  static {
    // get and size call all() on each access. The nested INSTANCE fields are therefore touched
    // only when the list is used, not during SortOption's own static initialisation.
    options = new AbstractList<SortOption>() {
      @Override
      public SortOption get(int index) {
        // Index 0 returns OptionB and index 4 returns OptionA; any index outside 0 to 5 throws an
        // IndexOutOfBoundsException.
        return all().get(index);
      }

      @Override
      public int size() {
        return all().size();
      }
    };
  }

  private static List<SortOption> all() {
    List<SortOption> all = CollectionsKt.listOf(new SortOption[]{(SortOption) SortOption.OptionB.INSTANCE,
        (SortOption) SortOption.OptionC.INSTANCE, (SortOption) SortOption.OptionE.INSTANCE,
        (SortOption) SortOption.OptionD.INSTANCE, (SortOption) SortOption.OptionA.INSTANCE,
        (SortOption) SortOption.OptionF.INSTANCE});
    return all;
  }

  public SortOption() {
  }

  /**
   * The marker is ignored; every subclass passes null here.
   */
  public SortOption(DefaultConstructorMarker marker) {
    this();
  }
}
