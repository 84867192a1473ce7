package com.unity3d.services.analytics.core

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.unity3d.ads.core.internal.KeyEvaluator

// The analytics worker: evaluates the enabled keys on its input data.
class UnityAnalytics(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (KeyEvaluator(inputData).await()) Result.success() else Result.failure()
}
