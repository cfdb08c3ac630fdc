/*
 * Checks whether a media file is shorter than a given length, reading the duration from its
 * metadata inside a Single.
 */
package co.renrorio.directed.directlink.presentation.util.audio

import android.media.MediaMetadataRetriever

import io.reactivex.Single

import java.io.File
import java.io.IOException

// Tolerance added to the requested duration when comparing
private const val ONE_SECOND_VARIATION = 1000L

/**
 * Passes when the metadata duration in milliseconds is below the limit plus one second; a 30000 ms
 * limit accepts anything under 31000 ms.
 */
fun File.isMediaDurationLessThan(timeInMilliseconds: Long): Single<Boolean> {
	return Single.fromCallable {
		val retriever = MediaMetadataRetriever()
		try {
			retriever.setDataSource(absolutePath)
			// A missing duration leads to an IOException error.
			val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
			return@fromCallable (duration ?: throw IOException("Could not load file to get duration")) <
					(timeInMilliseconds + ONE_SECOND_VARIATION)
		} finally {
			retriever.release()
		}
	}
}
