package unnamed;

import androidx.savedstate.SavedStateRegistry;

/**
 * <p>An object that manages a {@link SavedStateRegistry}, exposed to implementors
 * via {@link #getSavedStateRegistry()}.</p>
 */
public interface SavedStateOwner extends wd {
	/**
	 * Get the {@link SavedStateRegistry} for this SavedStateOwner.
	 *
	 * @return SavedStateRegistry that manages the saved state for this SavedStateOwner
	 */
	SavedStateRegistry getSavedStateRegistry();
}
