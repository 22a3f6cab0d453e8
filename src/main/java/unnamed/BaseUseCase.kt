package unnamed

/** What the use cases share: nothing yet beyond being one. */
abstract class BaseUseCase
