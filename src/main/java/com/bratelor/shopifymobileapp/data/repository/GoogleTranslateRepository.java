package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.repository.models.responseModel.GoogleTranslateResponse;
import com.bratelor.shopifymobileapp.repository.service.Resource;

import ub.Continuation;

public interface GoogleTranslateRepository {

    /**
     * Suspends and returns a Resource directly rather than emitting on a Flow.
     */
    Object doGoogleTranslate(String text, String fromLanguage, String toLanguage, Continuation<? super Resource<GoogleTranslateResponse>> continuation);
}
