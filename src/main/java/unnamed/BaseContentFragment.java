package unnamed;

/**
 * Declares no members. Subclasses get all behaviour from Item.
 */
public abstract class BaseContentFragment extends Item {
}
