package lozi.loship_merchant.models.response;

import java.util.List;

/**
 * The body of a refused request ({"errors": [{"code": ..., "message": ...}]}); callers read the
 * first error's code.
 */
public class ErrorResponse {
    public List<Errors> errors;
}
