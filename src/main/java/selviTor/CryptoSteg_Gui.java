/*
 * Builds a Swing window where text typed in the source pane and a key typed in the key field go to
 * an EncryptDecrypt object, whose result fills the processed pane. The encrypt and decrypt buttons
 * both create a new EncryptDecrypt from the key text on every click and then write its display key
 * back into the key field. Check only colours the key field and explains how its length compares
 * with 16. Clear empties every field. All components and handlers are created once in initialize()
 * and share the frame's fields and local variables.
 */
package selviTor;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class CryptoSteg_Gui {

	private JFrame frame;
	private JTextField AesKey;
	/**
	 * True once a click has selected all of the source pane's text, so that the next click clears
	 * the selection instead.
	 */
	private boolean selectS;
	private boolean selectE;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The window is built and shown on the event dispatch thread; if the constructor throws,
		// the stack trace is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					CryptoSteg_Gui window = new CryptoSteg_Gui();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public CryptoSteg_Gui() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		// Both toggles start false, so the first click on either pane selects all of its text.
		selectE = false;
		selectS = false;

		frame = new JFrame();
		frame.getContentPane().setBackground(Color.LIGHT_GRAY);
		frame.getContentPane().setForeground(Color.DARK_GRAY);
		frame.setBounds(100, 100, 1142, 728);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, every component is placed only by its own setBounds pixel rectangle
		// inside the 1142 by 728 frame.
		frame.getContentPane().setLayout(null);

		JTextPane source = new JTextPane();

		source.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Clicks alternate: the first click selects everything and sets the flag, the
				// second collapses the selection to 0,0 and clears the flag.
				if (!selectS) {
					source.selectAll();
					selectS = true;
				} else {
					source.select(0, 0);
					selectS = false;
				}
			}
		});
		source.setToolTipText("\r\n");
		source.setForeground(new Color(51, 51, 51));

		source.setFont(new Font("Monospaced", Font.PLAIN, 28));
		source.setBounds(755, 133, 945, 230);
		source.setBackground(SystemColor.info);
		frame.getContentPane().add(source);

		// The scroll pane's bounds, not the text pane's, fix where the source area sits at the top
		// of the frame.
		JScrollPane scrollPaneSource = new JScrollPane(source);
		scrollPaneSource.setBounds(134, 46, 945, 248);
		frame.getContentPane().add(scrollPaneSource);

		// Only Check writes a message here; encrypt, decrypt and Clear blank it.
		JLabel keyAlert = new JLabel("");
		keyAlert.setHorizontalAlignment(SwingConstants.LEFT);
		keyAlert.setBounds(144, 380, 935, 23);
		frame.getContentPane().add(keyAlert);

		JTextPane encoded = new JTextPane();
		encoded.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!selectE) {
					encoded.selectAll();
					selectE = true;
				} else {
					encoded.select(0, 0);
					selectE = false;
				}
			}
		});
		encoded.setBackground(UIManager.getColor("Viewport.background"));
		encoded.setFont(new Font("Monospaced", Font.PLAIN, 28));
		encoded.setBounds(202, 434, 596, 164);
		frame.getContentPane().add(encoded);

		JScrollPane scrollPane_encoded = new JScrollPane(encoded);
		scrollPane_encoded.setBounds(134, 410, 945, 248);
		frame.getContentPane().add(scrollPane_encoded);

		JLabel lblProcessed = new JLabel("Processed");
		lblProcessed.setFont(new Font("Dialog", Font.BOLD, 16));
		lblProcessed.setHorizontalAlignment(SwingConstants.CENTER);
		lblProcessed.setBounds(15, 509, 104, 40);
		frame.getContentPane().add(lblProcessed);

		JLabel lblSource = new JLabel("Source");
		lblSource.setFont(new Font("Dialog", Font.BOLD, 16));
		lblSource.setHorizontalAlignment(SwingConstants.CENTER);
		lblSource.setBounds(15, 137, 104, 40);
		frame.getContentPane().add(lblSource);

		AesKey = new JTextField();
		AesKey.setBackground(SystemColor.inactiveCaptionBorder);
		AesKey.setFont(new Font("Tahoma", Font.PLAIN, 32));
		AesKey.setHorizontalAlignment(SwingConstants.CENTER);
		AesKey.setBounds(134, 304, 548, 70);

		frame.getContentPane().add(AesKey);
		AesKey.setColumns(10);

		JButton btnEncrypt = new JButton("encrypt");
		btnEncrypt.setBackground(SystemColor.inactiveCaption);
		btnEncrypt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// The alert and key colour are reset before each run, so a colour left by an
				// earlier Check does not stay shown.
				keyAlert.setText("");
				AesKey.setBackground(SystemColor.inactiveCaptionBorder);
				try {
					// The key is read fresh on each click; on success the field is overwritten
					// with getDispKey(), so after a run it shows the crypter's value rather than
					// what was typed.
					EncryptDecrypt crypter = new EncryptDecrypt(AesKey.getText());

					encoded.setText(crypter.encrypt(source.getText()));
					AesKey.setText(crypter.getDispKey());
				} catch (Exception e) {
					// Any exception, whether from building the crypter or from encrypting,
					// replaces the output with a fixed retry message and leaves the key field
					// unchanged.
					encoded.setText("Chiave sbagliata...Riprova!");
				}
			}
		});
		btnEncrypt.setBounds(705, 304, 123, 72);
		frame.getContentPane().add(btnEncrypt);

		JButton btnDecrypt = new JButton("decrypt");
		btnDecrypt.setBackground(SystemColor.inactiveCaption);
		btnDecrypt.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {

				keyAlert.setText("");
				AesKey.setBackground(SystemColor.inactiveCaptionBorder);
				try {

					EncryptDecrypt decrypter = new EncryptDecrypt(AesKey.getText());
					// Decryption also reads from the source pane, so ciphertext has to be pasted
					// there; the plaintext appears in the processed pane.
					encoded.setText(decrypter.decrypt(source.getText()));
					AesKey.setText(decrypter.getDispKey());

				} catch (Exception e) {
					encoded.setText("Chiave sbagliata...Riprova!");
				}
			}
		});
		btnDecrypt.setBounds(850, 304, 123, 72);
		frame.getContentPane().add(btnDecrypt);

		JLabel lblText = new JLabel("Text");
		lblText.setFont(new Font("Dialog", Font.BOLD, 16));
		lblText.setHorizontalAlignment(SwingConstants.CENTER);
		lblText.setBounds(15, 548, 104, 20);
		frame.getContentPane().add(lblText);

		JLabel lblSourceText = new JLabel("Text");
		lblSourceText.setFont(new Font("Dialog", Font.BOLD, 16));
		lblSourceText.setHorizontalAlignment(SwingConstants.CENTER);
		lblSourceText.setBounds(15, 177, 104, 20);
		frame.getContentPane().add(lblSourceText);

		JLabel lblAesKey = new JLabel("AES KEY");
		lblAesKey.setForeground(SystemColor.inactiveCaptionBorder);
		lblAesKey.setFont(new Font("Tahoma", Font.BOLD, 20));
		lblAesKey.setHorizontalAlignment(SwingConstants.CENTER);
		lblAesKey.setBounds(15, 295, 104, 47);
		frame.getContentPane().add(lblAesKey);

		JLabel lblCrypter = new JLabel("Crypter 1.2 - by Dario");
		lblCrypter.setHorizontalAlignment(SwingConstants.CENTER);
		lblCrypter.setFont(new Font("Tahoma", Font.BOLD, 28));
		lblCrypter.setBounds(248, 6, 714, 34);
		frame.getContentPane().add(lblCrypter);

		JButton btnCheck = new JButton("Check");
		btnCheck.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				String actkey = AesKey.getText();
				// The three length tests cannot overlap, so exactly one colour applies: 16
				// characters turn the field green, 12 turn it orange with the count 12 reported,
				// 20 turn it yellow, and an empty key gives orange with count 0.
				if (actkey.length() == 16) {
					AesKey.setBackground(Color.green);
					keyAlert.setText("Oddemooo! Chiave a 16 caratteri! :D");
				}
				if (actkey.length() < 16) {
					AesKey.setBackground(Color.orange);
					keyAlert.setText("We, tirchio, potresti arrivare a 16 caratteri, ne hai usati "
							+ AesKey.getText().length() + " ;)");
				}

				if (actkey.length() > 16) {
					AesKey.setBackground(Color.yellow);
					keyAlert.setText("Ella maddonna, calmo con quella chiave! " + AesKey.getText().length()
							+ " caratteri sono troppi! Te ne bastano 16 per stare al sicuro ;)");

				}
			}

		});
		btnCheck.setBackground(SystemColor.controlHighlight);
		btnCheck.setForeground(new Color(51, 51, 51));
		btnCheck.setBounds(27, 340, 78, 26);
		frame.getContentPane().add(btnCheck);

		JButton btnClearAll = new JButton("Clear");
		btnClearAll.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent event) {
				// On focus the button gets a slightly darker shade; losing focus restores the same
				// colour it was given at start.
				btnClearAll.setBackground(new Color(254, 230, 190));
			}

			@Override
			public void focusLost(FocusEvent e) {
				btnClearAll.setBackground(new Color(255, 235, 205));
			}

		});
		btnClearAll.setBackground(new Color(255, 235, 205));
		btnClearAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// Clear empties both panes, the key and the alert, and restores the default key
				// colour, which is the same reset that the encrypt and decrypt buttons perform.
				encoded.setText("");
				source.setText("");
				AesKey.setText("");
				keyAlert.setText("");
				AesKey.setBackground(SystemColor.inactiveCaptionBorder);// reset colore
			}
		});
		btnClearAll.setBounds(996, 304, 78, 70);
		frame.getContentPane().add(btnClearAll);
	}
}
