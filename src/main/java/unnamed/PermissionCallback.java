package unnamed;

import android.content.Intent;

public final class PermissionCallback {
    public final byte kind;
    public final Object target;

    public PermissionCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onResult(Object result) {
        boolean granted = Boolean.TRUE.equals(result);
        switch (this.kind) {
            case 25: {
                // The audio permission is granted: the audio picker opens with request code 1.
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    ((AlarmSoundDialogFragment) this.target).startActivityForResult(intent, 1);
                }
                return;
            }
            default: {
                // 26: the storage permission asked for by a queued launch; the file picker opens
                // for its request code.
                FragmentOwner owner = (FragmentOwner) this.target;
                PendingLaunch pendingLaunch = owner.pendingLaunches.pollFirst();
                if (granted && pendingLaunch != null && pendingLaunch.key.equals(owner.fragment.key)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/*");
                    owner.fragment.startActivityForResult(intent, pendingLaunch.requestCode);
                }
                return;
            }
        }
    }
}
