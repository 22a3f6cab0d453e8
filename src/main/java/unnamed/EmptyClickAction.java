package unnamed;

/**
 * No-op click action for rows that cannot be selected.
 */
public final class EmptyClickAction extends Lambda implements Function0<Unit>
{
    public static final EmptyClickAction INSTANCE;
    
    static {
        INSTANCE = new EmptyClickAction();
    }
    
    @Override
    public Unit invoke() {
        this.ignoreClick();
        return Unit.INSTANCE;
    }
    
    public EmptyClickAction() {
        super(0);
    }
    
    public final void ignoreClick() {
    }
}
