package unnamed;

public final class NoOpCallbackL extends Lambda implements Function0<Unit> {

    /**
     * Shared instance of a callback whose invoke does nothing.
     */
    public final static NoOpCallbackL INSTANCE = new NoOpCallbackL();

    public NoOpCallbackL() {
        super(0);
    }

    @Override
    public Unit invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {

    }


}
