/*
 * Performs one attempt to write a buffer into an AudioRenderer's output sink. It records in the
 * renderer's writeResult whether the buffer is done (true) or must be offered again (false).
 * Before writing, it switches to any pending configuration, initializes the output track if
 * needed, sets the start time on the first buffer and resyncs it when timestamps jump. It then
 * processes the buffer and checks for a stalled output. Each "break write" exit falls to the end
 * and stores false. True is stored on four paths: the buffer was fully written, was empty, had no
 * detectable frame count, or was dropped by a stall reset.
 */
package unnamed;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioWriteTask implements ThrowingTask {
    public final int encodingOffset;
    public final ByteBuffer buffer;
    public final long timestampUs;
    public final AudioRenderer renderer;

    public AudioWriteTask(AudioRenderer renderer, ByteBuffer byteBuffer, long j, int i) {
        this.renderer = renderer;
        this.buffer = byteBuffer;
        this.timestampUs = j;
        this.encodingOffset = i;
    }

    @Override
    public final void run() throws SinkInitException {
        AudioRenderer owner = this.renderer;
        AtomicBoolean set_value = owner.writeResult;
        AudioOutputSink audioSink = owner.sink;
        InitErrorHolder control = audioSink.initErrors;
        ByteBuffer buffer_present = audioSink.inputBuffer;
        ByteBuffer present_buffer = this.buffer;
        boolean setValue = true;
        // Either no buffer is in progress, or this call resumes the same partly written buffer; a
        // different buffer while one is unfinished fails this check.
        ArrayChecks.checkArgument(buffer_present == null || present_buffer == buffer_present);
        SinkConfig some_value = audioSink.pendingConfig;
        long tempo_value = this.timestampUs;
        write: {
            // A pending configuration is taken up only after the sink drains to end of stream;
            // until then the write is retried with the same buffer.
            if (some_value != null) {
                if (!audioSink.drainToEndOfStream()) {
                    break write;
                }
                swap: {
                    if (audioSink.track != null) {
                        OutputParams mehh_format_information = (OutputParams) audioSink.config.outputParams;
                        audioSink.updateFormat((StreamFormat) audioSink.pendingConfig.trackFormat);
                        OutputParams sweet_format_information = (OutputParams) audioSink.pendingConfig.outputParams;
                        // Changed output parameters need a new track: remaining data is played out
                        // first, and the sink flushes once nothing is pending; otherwise the
                        // buffer waits.
                        if (!sweet_format_information.equals(mehh_format_information)) {
                            audioSink.playPendingData();
                            if (!audioSink.hasPendingData()) {
                                audioSink.flush();
                                break swap;
                            }
                            break write;
                        }
                    }
                    audioSink.config = audioSink.pendingConfig;
                    audioSink.pendingConfig = null;
                    TrackController audio_track_center = audioSink.track;
                    // An offloaded track with an offload configuration receives the input's
                    // encoder delay and padding for gapless playback, and gaplessApplied records
                    // this.
                    if (audio_track_center != null && audio_track_center.isOffloaded()) {
                        OutputParams expanded_format_information = (OutputParams) audioSink.config.outputParams;
                        if (expanded_format_information.offload) {
                            audioSink.track.prepareOffload();
                            TrackController tracker_of_trax = audioSink.track;
                            StreamFormat some_pcm = (StreamFormat) audioSink.config.inputFormat;
                            int pcm_enc = some_pcm.encoderDelay;
                            int bonus_enc = some_pcm.encoderPadding;
                            tracker_of_trax.setDelayPadding(pcm_enc, bonus_enc);
                            audioSink.gaplessApplied = true;
                        }
                    }
                }
                audioSink.applyPlaybackParameters(tempo_value);
            }
            if (!audioSink.isInitialized()) {
                try {
                    if (!audioSink.initialize()) {
                        break write;
                    }
                } catch (SinkInitException initError) {
                    if (initError.recoverable) {
                        throw initError;
                    }
                    control.throwIfDeadlinePassed(initError);
                    break write;
                }
            }
            // A working sink clears any held init error and resets both deadlines to the unset
            // marker also used for stallStartMs.
            control.pending = null;
            control.deadlineMs = -9223372036854775807L;
            control.retryAtMs = -9223372036854775807L;
            // On the first buffer after initialization, the start time is the buffer's timestamp
            // clamped at zero (e.g. -5000 becomes 0), and playback starts if requested.
            if (audioSink.startTimeNeedsInit) {
                audioSink.startTimeUs = Math.max(0L, tempo_value);
                audioSink.startTimeNeedsSync = false;
                audioSink.startTimeNeedsInit = false;
                if (audioSink.usesTrackPlaybackParams()) {
                    audioSink.applyTrackPlaybackParams();
                }
                audioSink.applyPlaybackParameters(tempo_value);
                if (audioSink.playing) {
                    audioSink.play();
                }
            }
            // Accounting runs only when a new buffer arrives; a resumed partial buffer goes
            // straight to processing.
            if (audioSink.inputBuffer == null) {
                ArrayChecks.checkArgument(present_buffer.order() == ByteOrder.LITTLE_ENDIAN);
                // Empty buffers count as done. For encoded streams, frames per sample is detected
                // once from the first buffer; if detection yields 0, the buffer is skipped as
                // done.
                if (!present_buffer.hasRemaining() || !audioSink.config.isPcm() && audioSink.framesPerSample == 0
                        && (audioSink.framesPerSample = AudioOutputSink.countFramesPerSample(((OutputParams) audioSink.config.outputParams).encoding, present_buffer)) == 0) {
                    set_value.set(setValue);
                    return;
                }
                // New playback parameters also wait for a full drain before they are applied.
                if (audioSink.pendingParameters != null) {
                    if (!audioSink.drainToEndOfStream()) {
                        break write;
                    }
                    audioSink.applyPlaybackParameters(tempo_value);
                    audioSink.pendingParameters = null;
                }
                long initial = audioSink.startTimeUs;
                SinkConfig stream_current = audioSink.config;
                // Expected timestamp = frames submitted so far (PCM bytes / frameSize, or the
                // encoded frame count) minus trimmed frames, converted at the input sample rate,
                // plus startTimeUs. At 48000 Hz with 96000 frames and a start of 0, that is
                // 2,000,000 us. A buffer stamped 2,300,000 is 300,000 us off, above the 200,000
                // limit, so it is reported.
                long uncle_rick = (stream_current.isPcm() ? audioSink.submittedPcmBytes / audioSink.config.frameSize : audioSink.submittedEncodedFrames) - audioSink.trimmer.trimmedFrames;
                long wall_time_right_now = ArrayUtil.framesToDurationUs(((StreamFormat) stream_current.inputFormat).sampleRate, uncle_rick) + initial;
                if (!audioSink.startTimeNeedsSync && Math.abs(wall_time_right_now - tempo_value) > 200000L) {
                    EventRelay recvY = audioSink.listener;
                    if (recvY != null) {
                        recvY.reportError(new DiscontinuityException("Unexpected audio track timestamp discontinuity: expected " + wall_time_right_now + ", got " + tempo_value));
                    }
                    audioSink.startTimeNeedsSync = true;
                }
                // Resync shifts startTimeUs by the gap after draining (+300,000 in the example
                // above). A nonzero shift flags a position discontinuity on the listener's
                // renderer.
                if (audioSink.startTimeNeedsSync) {
                    if (!audioSink.drainToEndOfStream()) {
                        break write;
                    }
                    long tapHead = tempo_value - wall_time_right_now;
                    audioSink.startTimeUs += tapHead;
                    audioSink.startTimeNeedsSync = false;
                    audioSink.applyPlaybackParameters(tempo_value);
                    EventRelay kafka_happy = audioSink.listener;
                    if (kafka_happy != null && tapHead != 0) {
                        ((AudioRenderer) kafka_happy.target).positionDiscontinuity = true;
                    }
                }
                // PCM streams count submitted bytes; encoded streams count framesPerSample times
                // the number of access units carried by this buffer.
                boolean need_remodeled = audioSink.config.isPcm();
                int by_enc = this.encodingOffset;
                if (need_remodeled) {
                    audioSink.submittedPcmBytes += (long) present_buffer.remaining();
                } else {
                    audioSink.submittedEncodedFrames += (long) audioSink.framesPerSample * by_enc;
                }
                audioSink.inputBuffer = present_buffer;
                audioSink.accessUnitCount = by_enc;
                audioSink.pendingBytes = present_buffer.remaining();
                audioSink.writtenBytes = 0;
            }
            // processBuffers writes what the track accepts. Bytes left over mean the track is full
            // for now.
            audioSink.processBuffers(tempo_value);
            // Fully written: the in-progress state is cleared and the buffer is reported done.
            if (!audioSink.inputBuffer.hasRemaining()) {
                audioSink.inputBuffer = null;
                audioSink.accessUnitCount = 0;
                set_value.set(setValue);
                return;
            }
            TrackController audio_track = audioSink.track;
            PositionTracker audio_track_position = audio_track.positionTracker;
            long init_pos_init_pos_go = audio_track.getPlaybackHeadPosition();
            // If a stall start is recorded and the head has moved past zero, a stall of 200 ms or
            // more flushes the sink and drops the buffer as done.
            if (audio_track_position.stallStartMs != -9223372036854775807L && init_pos_init_pos_go > 0) {
                audio_track_position.clock.getClass();
                long now = SystemClock.elapsedRealtime();
                if (now - audio_track_position.stallStartMs >= 200) {
                    MediaLog.logWarning("Resetting stalled audio output");
                    audioSink.flush();
                    set_value.set(setValue);
                    return;
                }
            }
        }
        // Reached by every "break write" exit, telling the caller to offer this buffer again.
        setValue = false;
        set_value.set(setValue);
    }
}
