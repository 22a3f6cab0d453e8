/*
 * Zero-argument function used with LazyKt.lazy; invoke returns
 * EateryUseCase.Companion.getInstance(), and the presenter uses it as its announcement repository.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnnouncementRepositoryFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final AnnouncementRepositoryFactory instance = new AnnouncementRepositoryFactory();

    public AnnouncementRepositoryFactory() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }
}
