/*
 * Checks whether an audio file is already mono raw audio at one of the listed sample rates and, if
 * it is not, decodes it and writes a mono 16-bit WAV copy into a separate folder. processAudioFile
 * opens one MediaExtractor and wraps it in an AudioInfo. It then either returns the original file
 * or runs convertToSupportedFormat, and releases the extractor in doFinally on both paths.
 * Conversion decodes the whole track with processTrack and keeps only channel 0. When the source
 * rate is not listed, it resamples down to a listed rate first. Progress reaches the listener as a
 * percentage.
 */
package co.renrorio.directed.directlink.presentation.util.audio

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build

import co.renrorio.directed.directlink.presentation.util.audio.resampler.Resampler
import co.renrorio.directed.directlink.presentation.util.audio.sound.WavFile

import io.reactivex.Single

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

import timber.log.Timber

object AudioConverter {

	private const val MIME_TYPE_WAV = "audio/raw"
	/**
	 * Format pattern that getConvertedAudioFolder fills with the app's files directory.
	 */
	private const val CONVERTED_AUDIO_FOLDER = "%s/converted_audio"
	/**
	 * MediaCodec dequeue timeouts are in microseconds, so each wait is at most 5 ms.
	 */
	private const val CODEC_TIMEOUT = 5000L
	/**
	 * Must stay in descending order, because the resampler target is the first entry below the
	 * source rate.
	 */
	private val SUPPORTED_SAMPLE_RATES = arrayOf(44100, 44000, 32000, 22050, 22000, 16000, 11025, 11000, 8000)
	/**
	 * Set copy used for the membership checks.
	 */
	private val SUPPORTED_SAMPLE_RATES_SET = SUPPORTED_SAMPLE_RATES.toSet()

	@JvmStatic
	fun processAudioFile(
		originalAudioFile: File,
		convertedAudioFolder: File,
		listener: ConversionProgressListener?
	): Single<File> {
		// fromCallable defers opening the file until subscription and turns thrown exceptions into
		// an error signal.
		return Single.fromCallable {
			val (extractor, format) = createExtractor(originalAudioFile)
			object : AudioInfo {
				override val originalFile: File
					get() = originalAudioFile

				override val mediaExtractor: MediaExtractor
					get() = extractor

				override val audioFormat: MediaFormat
					get() = format

				// Re-evaluated from the format on every access.
				override val isAudioFormatSupported: Boolean
					get() = isAudioFileSupported(format)
			}
		}.flatMap { audioInfo ->
			if(audioInfo.isAudioFormatSupported) {
				// A supported file is returned unchanged, and progress jumps straight to 100.
				Single.just(originalAudioFile)
					.doOnSuccess {
						listener?.progress(100)
					}.doFinally {
						audioInfo.mediaExtractor.release()
					}
			} else {
				// The extractor must stay open until conversion finishes, so release happens in
				// doFinally after the deferred conversion has run.
				Single.defer { convertToSupportedFormat(convertedAudioFolder, audioInfo, listener) }
					.doFinally {
						audioInfo.mediaExtractor.release()
					}
			}
		}
	}

	private fun createExtractor(originalAudioFile: File): Pair<MediaExtractor, MediaFormat> {
		val extractor = MediaExtractor()
		var format: MediaFormat? = null
		extractor.setDataSource(originalAudioFile.absolutePath)
		Timber.d("SND :: Track Count: [ %d ]", extractor.trackCount)
		// Selects the first track whose MIME type starts with "audio/".
		for (i in 0 until extractor.trackCount) {
			format = extractor.getTrackFormat(i)
			Timber.d("SND :: Track [ %d ] Format: [ %s ]", i, format.toString())
			if (format.getString(MediaFormat.KEY_MIME).toLowerCase().startsWith("audio/")) {
				extractor.selectTrack(i)
				break
			}
		}
		// format is null only when the file has no tracks.
		return Pair(extractor, format ?: throw IOException("Could not parse audio file"))
	}

	internal fun isAudioFileSupported(format: MediaFormat): Boolean {
		val mime = format.getString(MediaFormat.KEY_MIME)
		val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
		val numChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
		// All three must hold: raw audio MIME, a listed sample rate and exactly one channel.
		val isSupported = mime.toLowerCase() == MIME_TYPE_WAV &&
				SUPPORTED_SAMPLE_RATES_SET.contains(sampleRate) && numChannels == 1
		return isSupported
	}

	private fun convertToSupportedFormat(
		convertedAudioFolder: File,
		audioInfo: AudioInfo,
		listener: ConversionProgressListener?
	): Single<File> {
		// The entire decoded track is held in memory as interleaved shorts.
		val audioData = processTrack(audioInfo, listener)
		val outputFile = createOutputFile(convertedAudioFolder, audioInfo.originalFile)

		if(outputFile == null) {
			throw IOException("Could not create output audio file")
		} else {
			val numChannels = audioInfo.audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
			val sampleRate = audioInfo.audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
			// Interleaved samples divided by channels; for example, 88200 stereo shorts give 44100
			// frames.
			val numFrames = (audioData.size / numChannels).toLong()
			val numOutputChannels = 1

			if(!SUPPORTED_SAMPLE_RATES_SET.contains(sampleRate)) {
				Timber.d("SND :: Sample rate not supported, let's resample")
				// For 48000 Hz this picks 44100, and for 12000 it picks 11025. Below 8000 nothing
				// is smaller, so last() yields 8000 and the audio is upsampled.
				val newSampleRate = SUPPORTED_SAMPLE_RATES.firstOrNull { it < sampleRate } ?: SUPPORTED_SAMPLE_RATES.last()
				// For example, 44100 / 48000 = 0.91875.
				val ratio = (newSampleRate.toDouble() / sampleRate)
				val resampler = Resampler(true, ratio, ratio)

				Timber.d("SND :: Getting LEFT channel audio data")
				val monoData = audioData.getSamplesForChannelAsDouble(numChannels, 0)
				// Adds 100 samples of headroom over the expected length; for example, 48000 ×
				// 0.91875 + 100 = 44200.
				val resampledOutputSize = ((monoData.size * ratio) + 100).toInt()
				val resampledOutput = DoubleArray(resampledOutputSize)

				Timber.d("SND :: Resampling audio data")
				val result = resampler.process(
					ratio,
					monoData,
					0,
					monoData.size,
					true,
					resampledOutput,
					0,
					resampledOutput.size
				)

				Timber.d("SND :: Filtering resampled audio data")
				// Resampling can overshoot the ±1.0 range that the normalised input used, so
				// values are clamped before writing.
				filterAudio(resampledOutput)

				// The frame count comes from what the resampler actually produced, not from the
				// buffer size.
				WavFile.newWavFile(outputFile, numOutputChannels, result.outputSamplesGenerated, 16, newSampleRate)
					.use {
						Timber.d("SND :: Saving resampled MONO audio data [ %s ]", outputFile.name)
						it.writeFrames(resampledOutput, result.outputSamplesGenerated)
					}
				return Single.just(outputFile)
			} else {
				Timber.d("SND :: Sample rate is supported, let's just save it as mono")
				WavFile.newWavFile(outputFile, numOutputChannels, numFrames, 16, sampleRate)
					.use { wavFile ->
						Timber.d("SND :: Getting LEFT channel audio data [ %s ]", outputFile.name)
						// Channel 0 is used as the mono signal; any other channels are dropped.
						val monoData = audioData.getSamplesForChannel(numChannels, 0)

						Timber.d("SND :: Saving MONO audio data")
						wavFile.writeFrames(monoData, monoData.size)
					}
				return Single.just(outputFile)
			}
		}
	}

	/**
	 * Clamps every value into [-1.0, 1.0] in place.
	 */
	private fun filterAudio(resampledOutput: DoubleArray) {
		for (i in resampledOutput.indices) {
			if(resampledOutput[i] > 1)
				resampledOutput[i] = 1.0
			else if(resampledOutput[i] < -1)
				resampledOutput[i] = -1.0
		}
	}

	@JvmStatic
	fun getConvertedAudioFolder(context: Context) = File(CONVERTED_AUDIO_FOLDER.format(context.filesDir))

	private fun createOutputFile(convertedAudioFolder: File, inputFile: File): File? {
		val outputFile = File(convertedAudioFolder, inputFile.name)
		// The infix or and and do not short-circuit and bind left to right. This reads as (folder
		// exists or mkdirs) and (file exists or createNewFile), with every call executed. An
		// existing output file is accepted.
		return if (convertedAudioFolder.exists() or convertedAudioFolder.mkdirs() and
			(outputFile.exists() or outputFile.createNewFile())) {
			outputFile
		} else {
			null
		}
	}

	private fun processTrack(audioInfo: AudioInfo, listener: ConversionProgressListener?): ShortArray {
		// The decoder is chosen from the track's MIME type. The finally block stops and releases
		// it even when decoding throws.
		MediaCodec.createDecoderByType(audioInfo.audioFormat.getString(MediaFormat.KEY_MIME)).run {
			try {
				configure(audioInfo.audioFormat, null, null, 0)
				start()
				return processTrack(audioInfo, this, listener)
			} finally {
				stop()
				release()
			}
		}
	}

	private fun processTrack(
		audioInfo: AudioInfo,
		codec: MediaCodec,
		listener: ConversionProgressListener?
	): ShortArray {
		var audio = ShortArray(0)
		val bufferInfo = MediaCodec.BufferInfo()
		val mediaExtractor = audioInfo.mediaExtractor
		// Duration is in microseconds, the same unit as sampleTime. For example, 1,500,000 of
		// 3,000,000 reports 50.
		val totalSize = audioInfo.audioFormat.getLong(MediaFormat.KEY_DURATION)
		var isInputStreamConsumed = false
		var isCodecStreamConsumed = false
		var nextShortIndex = 0
		while (!isCodecStreamConsumed) {

			// Feeds one compressed sample per pass. Once readSampleData returns a negative size,
			// an empty buffer flagged END_OF_STREAM is queued and no more input is sent.
			if (!isInputStreamConsumed) {
				val inputIndex = codec.dequeueInputBuffer(CODEC_TIMEOUT)
				if (inputIndex >= 0) {
					val buffer = getInputBuffer(codec, inputIndex) ?: throw NullPointerException()
					var sampleSize = mediaExtractor.readSampleData(buffer, 0)
					var presentationTimeUs = 0L
					if (sampleSize < 0) {
						Timber.d("SND :: Input audio stream consumed")
						isInputStreamConsumed = true
						sampleSize = 0
					} else {
						presentationTimeUs = mediaExtractor.sampleTime
					}
					codec.queueInputBuffer(
						inputIndex,
						0, //offset
						sampleSize,
						presentationTimeUs,
						if (isInputStreamConsumed) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
					)
					// Advance only after a real sample; after end of stream there is nothing left
					// to move to.
					if (!isInputStreamConsumed) {
						mediaExtractor.advance()
					}

				}
			}

			// Output is drained on every pass, and the loop ends only when a buffer carries the
			// END_OF_STREAM flag.
			val outputIndex = codec.dequeueOutputBuffer(bufferInfo, CODEC_TIMEOUT)
			if (outputIndex >= 0) {
				getOutputBuffer(codec, outputIndex)?.also { byteBuffer ->
					val newSize = (nextShortIndex + (bufferInfo.size / 2))
					if (newSize >= audio.size) {
						audio = audio.copyOf(newSize) // grow by required size
					}
					var index = 0
					while (index < bufferInfo.size) {
						audio[nextShortIndex++] = byteBuffer.getShort(index) // 2 bytes per sample
						index += 2
					}
					// The buffer goes back to the codec only after its bytes have been copied out.
					codec.releaseOutputBuffer(outputIndex, false)
					if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
						Timber.d("SND :: Output audio codec stream consumed")
						listener?.progress(100)
						isCodecStreamConsumed = true
					} else if (mediaExtractor.sampleTime > 0) {
						listener?.progress((mediaExtractor.sampleTime * 100 / totalSize).toInt())
					}
				}
			} else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
				Timber.d("SND :: Output buffers have changed.")
			} else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				Timber.d("SND :: Output format has changed")
			} else {
				Timber.d("SND :: dequeueOutputBuffer returned ")
			}
		}
		return audio
	}

	@Suppress("DEPRECATION")
	private fun getInputBuffer(codec: MediaCodec, index: Int): ByteBuffer? {
		// API 21 added per-index buffer getters; older versions index the deprecated buffer
		// arrays.
		return if (Build.VERSION.SDK_INT >= 21) {
			codec.getInputBuffer(index)
		} else {
			codec.inputBuffers[index]
		}
	}

	@Suppress("DEPRECATION")
	private fun getOutputBuffer(codec: MediaCodec, index: Int): ByteBuffer? {
		return if (Build.VERSION.SDK_INT >= 21) {
			codec.getOutputBuffer(index)
		} else {
			codec.outputBuffers[index]
		}
	}

	/**
	 * Takes every numberOfChannels-th sample starting at channelIx. A trailing partial frame is
	 * dropped; for example, 5 shorts in stereo give 2 samples.
	 */
	private fun ShortArray.getSamplesForChannel(numberOfChannels: Int, channelIx: Int): ShortArray {
		val samples = ShortArray(size / numberOfChannels)
		for (i in samples.indices) {
			samples[i] = this[i * numberOfChannels + channelIx]
		}
		return samples
	}

	private fun ShortArray.getSamplesForChannelAsDouble(numberOfChannels: Int, channelIx: Int): DoubleArray {
		val samples = DoubleArray(size / numberOfChannels)
		for (i in samples.indices) {
			// Divides by Short.MAX_VALUE so samples fall roughly within [-1.0, 1.0].
			samples[i] = this[i * numberOfChannels + channelIx].toDouble() / Short.MAX_VALUE
		}
		return samples
	}

	@JvmStatic
	fun deleteConvertedAudioFiles(context: Context) {
		val folder = getConvertedAudioFolder(context)
		if (folder.exists()) {
			folder.listFiles()?.forEach {
				it.delete()
			}
		}
	}

	/**
	 * Carries the opened extractor, with its audio track selected, together with that track's
	 * format between the steps of processAudioFile.
	 */
	interface AudioInfo {

		val originalFile: File

		val mediaExtractor: MediaExtractor

		val audioFormat: MediaFormat

		val isAudioFormatSupported: Boolean
	}

	interface ConversionProgressListener {

		/**
		 * Receives a percentage. 100 is sent when decoding ends or when no conversion is needed.
		 */
		fun progress(progress: Int)
	}
}
