package unnamed;

/**
 * The Manage tab's pages (OrderReportPagerAdapter, ReportPagerAdapter): the position of a page is
 * its constant's ordinal.
 */
public final class ReportTab {
    private ReportTab() {
    }

    public enum Type {
        ORDER,
        REPORT,
        STOCK
    }
}
