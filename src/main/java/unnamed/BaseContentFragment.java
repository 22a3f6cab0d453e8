package unnamed;

/**
 * Declares no members. Subclasses get all behaviour from BaseFragmentV4.
 */
public abstract class BaseContentFragment extends BaseFragmentV4 {
}
