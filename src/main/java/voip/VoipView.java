/*
 * Builds the main window as a single-column grid of three job buttons above one shared status
 * label. The first two buttons write their result into that label, and the third only starts a
 * job.
 */
package voip;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.io.IOException;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application's main frame.
 */
public class VoipView extends FrameView {

    private final JLabel statusLabel = new JLabel(" ");

    public VoipView(SingleFrameApplication app) {
        super(app);

        JButton ipButton = new JButton("Show my IP");
        // Blocks until getExternalIP returns, then shows its string as is.
        ipButton.addActionListener(e -> statusLabel.setText(getMyIP.getExternalIP()));

        JButton updateButton = new JButton("Check for updates");
        updateButton.addActionListener(e -> {
            try {
                statusLabel.setText(UpdateFile.UpdateFile());
            } catch (IOException ex) {
                // A failed check shows the exception's own message, such as "Connection refused",
                // and replaces any earlier result.
                statusLabel.setText(ex.getMessage());
            }
        });

        JButton offersButton = new JButton("Open offers page");
        // The instance is discarded; only the constructor's side effect matters.
        offersButton.addActionListener(e -> new getlocation());

        // The order of the add calls fixes component indexes 0 to 3, and JobsTest finds the
        // buttons and label by those indexes.
        JPanel mainPanel = new JPanel(new GridLayout(0, 1));
        mainPanel.add(ipButton);
        mainPanel.add(updateButton);
        mainPanel.add(offersButton);
        mainPanel.add(statusLabel);
        mainPanel.setPreferredSize(new Dimension(420, 120));
        setComponent(mainPanel);
    }
}
