/*
 * RxJava Function that ties a stream of OperationShortEateryInfo values to an EateryUseCase and an
 * OperationTimeViewModel captured at construction. For each value, apply calls
 * EateryUseCase.updateOperationTime with all three and then returns the same info object
 * unchanged.
 */
package unnamed;

import java.text.ParseException;

import lozi.loship_merchant.models.operation_time.OperationShortEateryInfo;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import io.reactivex.functions.Function;

public final class OperationInfoMapper implements Function {
    public final EateryUseCase eateryUseCase;
    public final OperationTimeViewModel operationTimeViewModel;

    public OperationInfoMapper(EateryUseCase eateryUseCase, OperationTimeViewModel operationTimeViewModel) {
        this.eateryUseCase = eateryUseCase;
        this.operationTimeViewModel = operationTimeViewModel;
    }

    @Override
    public final Object apply(Object obj) throws ParseException {
        EateryUseCase eateryUseCase = this.eateryUseCase;
        OperationTimeViewModel operationTimeViewModel = this.operationTimeViewModel;
        OperationShortEateryInfo operationShortEateryInfo = (OperationShortEateryInfo) obj;
        // A ParseException from updateOperationTime propagates out of apply, which in an RxJava
        // map ends the stream with that error.
        EateryUseCase.updateOperationTime(eateryUseCase, operationTimeViewModel, operationShortEateryInfo);
        return operationShortEateryInfo;
    }
}
