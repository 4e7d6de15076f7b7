package com.cytevan.ads.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytevan.ads.AdsExecutor;
import com.cytevan.ads.AdsPlayerTrack;
import com.cytevan.ads.IAdsPlayer;
import com.cytevan.ads.IAdsPlayerInternal;
import com.cytevan.ads.IAdsPlayerListener;
import com.cytevan.ads.RequestListener;
import com.cytevan.ads.RequestManager;
import com.cytavex.hss.PlayerState;
import com.cytavex.tools.requests.handlers.RequestErrors;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/// 	Classe d'affichage de vignettes
public class ImageAdsPlayer implements IAdsPlayer, IAdsPlayerInternal, RequestListener {

	///		COMMANDES
	private enum CMD {
		
		/// Chargement vignette
		LOAD,
		/// Tic d'avancement vidéo
		TICK
	}
	
	/// Autodémarrage de la vidéo
	private boolean autoPlay = true;

	/// Bitmap décodé de la vignette
	private Bitmap bitmap;

	/// 	RENDU
	
	/// Vue d'affichage vignette
	private ImageView imageView;
	
	/**
	 * isOpened, isPlaying, play and pause compare ordinals of this state, so their results depend
	 * on the declaration order of PlayerState.
	 */
	private PlayerState playerState;
	
	/// En-têtes HTTP envoyés avec les requêtes
	private HashMap<String, String> httpHeaders;
	
	/// Liste d'en-têtes HTTP à filtrer
	private ArrayList<String> filteredHttpHeaders;
	
	///	SYNCHRONISATION
	private final Object lock = new Object();
	
	///		VARIABLES

	/// Contexte d'exécution: nécessaire entre autre pour accéder aux ressources
	private Context context;
	
	/// Conteneur d'affichage de la vignette
	private FrameLayout displayContainer;
	
	/// Durée vidéo en ms
	long duration;
	
	/// Position en ms SNAPSHOT
	long position;
	
	/// Vitesse de lecture
	private double rate;
	
	///		DIVERS
	
	/// Gestionnaire du thread de chargement et de lecture
	private Handler handler;
	
	/// Handler du thread principal d'interface utilisateur
	private Handler mainHandler;
	
	/// Thread séparé de chargement vignette et de tics de lecture
	private HandlerThread handlerThread;
	
	/// Identifiant de la requête en cours (de chargement vignette)
	private int requestId; 
	
	/// Gestionnaire de requêtes HTTP
	private RequestManager requestManager;
	
	/// Instant du dernier tick
	private long lastTickMillis;
	
	/**
	 * Copy-on-write, so listener loops running on the executor never hit concurrent modification
	 * from addListener or removeListener. Adding the same listener twice has no effect.
	 */
	Set<IAdsPlayerListener> listeners;
	
	/// Constructeur de la classe
	public ImageAdsPlayer(Context context, RequestManager requestManager) {

		//	Mémoriser contexte d'exécution et gestionnaire de requêtes
		this.context = context;
		// The manager is shared, so this player gets callbacks for every request and keeps only
		// those matching requestId.
		this.requestManager = requestManager;
		
		//	Créer la table des en-têtes HTTP
		httpHeaders = new HashMap<String, String>();
		
		//	Initialiser état lecteur
		playerState = PlayerState.INITIALIZED;

		//	Créer vue d'affichage de la vignette
		imageView = new ImageView(context);
		
		//	Fond noir
		imageView.setBackgroundColor(0xFF000000);
		
		//	Récupérer handler thread interface
		mainHandler = new Handler(Looper.getMainLooper());
		
		//	Créer set pour listeners, initialiser la liste principale
		listeners = new CopyOnWriteArraySet<IAdsPlayerListener>();
		
		//	S'inscrire aux événements de gestion des requêtes pour récupérer notification chargement vignette
		requestManager.addListener(this);
	}
	
	@Override
	public void addListener(IAdsPlayerListener listener) {
		
		//	Vérifier que l'écouteur n'est pas null
		if (listener == null) {
			// Rejected here so the notification loops never meet a null entry.
			throw new IllegalArgumentException("The listener cannot be null");
		}
		
		//	 Ajouter l'écouteur passé en paramètre
		listeners.add(listener);
	}

	@Override
	public void addSource(String source) {
		// No-Op. Pas utilisé par le moteur publicitaire
	}
	
	@Override
	public void close() {
	
		synchronized (lock) {
			
			//	Vider les messages du handler
			if (handler != null) {
				// Drops any queued LOAD or TICK, so a late message cannot move position or the
				// state after the reset below.
				handler.removeCallbacksAndMessages(null);
			}
			
			//	Réinitialiser l'état du player
			resetPlayback();
			
			//	Oublier la requête en cours: ses résultats tardifs seront ignorés
			requestId = -1;
			
			//	Transiter vers l'état initialisé
			setPlayerState(PlayerState.INITIALIZED);
		}
	}
	
	@Override
	public double getDisplayRatio() {

		//	Pas utilisé pour les publicités
		return 0;
	}

	@Override
	public Context getContext() {
		return context;
	}
	
	@Override	
	public long getDuration() {
		
		synchronized (lock) {
			return duration;	
		}
	}
	
	@Override
	public long getPosition() {
		
		synchronized (lock) {
			
			//	Retourner la position courante 
			return position;
		}
	}
	
	@Override
	public int getSelectedTrack(AdsTrackType trackType) {
		
		//	Non géré
		return 0;
	}
	
	@Override
	public double getRate() {
		
		synchronized (lock) {
			return rate;
		}
	}
	
	@Override
	public PlayerState getState() {
		return playerState;
	}
	
	@Override
	public List<AdsPlayerTrack> getTracks() {
		
		//	Non géré
		return null;
	}
	
	@Override
	public boolean hasAdMarkers() {

		//	Pas utilisé pour les publicités
		return false;
	}
	
	@Override
	public boolean isAutoPlay() {
		
		return autoPlay;
	}
	
	@Override
	public boolean isOpened() {
		
		synchronized (lock) {
			// True for OPEN and any state declared after it in PlayerState.
			return (playerState.ordinal() >= PlayerState.OPEN.ordinal());	
		}
	}
	
	@Override
	public boolean isPlaying() {
	
		synchronized (lock) {
			return (playerState.ordinal() >= PlayerState.PLAYING.ordinal());	
		}
	}
	
	@Override
	public void onRequestComplete(int requestId, byte[] response) {
		// Results of other requests on the shared manager are ignored.
		if (this.requestId != requestId) {
			return;
		}
		
		//	Notifier thread handler qu'un chargement vignette vient de se terminer
		Message msg = handler.obtainMessage();
		// Decoding is handed to the handler thread so it runs under lock with the other commands.
		// The raw bytes travel in obj.
		msg.what = CMD.LOAD.ordinal();
		msg.obj = response;
		handler.sendMessage(msg);
	}
	
	@Override
	public void onRequestError(int requestId, RequestErrors error, String message) {
		if (this.requestId != requestId) {
			return;
		}

		//	Convertir l'erreur de requête en code d'erreur lecteur
		long player_error = 0;
        if (error != null) {
            // Mapping by ordinal: 0 and 13 give code 0, 11 gives 13, and any other gives 2. A null
            // error also gives 0. Reordering RequestErrors changes this mapping.
            switch (error.ordinal()) {
                case 0:
                case 13:
                    break;
            	case 11:
            		player_error = 13;
            		break;
            	default:
            		player_error = 2;
            		break;
            }
        }

        // Always reached, so even code 0 moves the player to ERROR.
        reportError(player_error);
	}
	
	@Override
	public void open(String url) {
		
		// close() takes the same lock again, which Java monitors allow. It runs first, so its
		// INITIALIZED notification is issued before OPENING.
		synchronized (lock) {
			
			//	Fermer le player
			close();

			//	Changer l'état du player (lecteur en cour d'ouverture)
			setPlayerState(PlayerState.OPENING);

			//	S'il n'existe pas encore de handler thread
			if (handlerThread == null) {
				
				//	Créer le thread pour la gestion des chargements de vignettes
				handlerThread = new HandlerThread("ImageAdsPlayer");
				// Created once and reused by later open() calls. Only release() quits it.
				handlerThread.start();
				
				//	Créer le gestionnaire principal de messages internes
				handler = new Handler(handlerThread.getLooper()) {
					
					/// Traitement des messages reçus
					@Override
					public void handleMessage(Message msg) {
						
						// Commands run under lock, so they never interleave with open, close, play
						// or pause.
						synchronized (lock) {
							
							//	Si commande de chargement vignette
							if (msg.what == CMD.LOAD.ordinal()) {
								onImageData((byte[])msg.obj);
							}
							else
								
							//	Si commande de tic de lecture
							if (msg.what == CMD.TICK.ordinal()) {
								tick();
							}
						}
					}
				};
			}
			else {
			
				//	Vider la queue des messages en attente du handler
				handler.removeCallbacksAndMessages(null);
			}

			//	Demander la création d'une requête gérée pour télécharger l'image
			requestId = requestManager.addRequest("ImageAdsPlayerRequest", url, true, httpHeaders, filteredHttpHeaders);
			// A negative id means the manager created no request, and error code 1 is reported.
			if (requestId < 0) {
			
				reportError(1);
			}
		}
	}
	
	@Override
	public void openDownload(long drmSessionId) {
		
		//	Non supporté
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void pause() {
		
		synchronized (lock) {
			
			//	Si le lecteur ne lit pas, sortir
			if (playerState.ordinal() < PlayerState.PLAYING.ordinal()) {
				// Pausing keeps the PLAYING state. Only the pending ticks and the rate change, so
				// a later play() resumes from the current position.
				return;
			}
			
			//	Vider les tics restants dans la queue de messages
			handler.removeMessages(CMD.TICK.ordinal());
			
			//	Notifier un changement de taux de lecture: lecteur en pause
			setRate(0.0);
		}
	}
	
	/**
	 * Requires the image to be open. Position continues from its current value, and the first tick
	 * is sent at once.
	 */
	@Override
	public void play() {
		
		synchronized (lock) {
			
			//	Si image pas chargée, sortir
			if (playerState.ordinal() < PlayerState.OPEN.ordinal()) {
				// Nothing to play before the image has loaded.
				return;
			}
			
			//	Mémoriser l'état du lecteur
			setPlayerState(PlayerState.PLAYING);
			
			//	Définir taux de lecture normal
			setRate(1.0);
			
			//	Mémoriser l'instant du dernier tic (snashot de position)
			lastTickMillis = SystemClock.uptimeMillis();
			
			//	Notifier le changement de position
			AdsExecutor.getInstance().execute(new PositionNotifier(this));
			
			//	Envoyer un tic de lecture
			handler.removeMessages(CMD.TICK.ordinal());
			handler.sendEmptyMessage(CMD.TICK.ordinal());
		}
	}
	
	/**
	 * Unlike close(), this also quits the handler thread and drops work queued on the main thread,
	 * such as a pending bitmap post.
	 */
	@Override
	public void release() {
		
		synchronized (lock) {
			
			// The shared request manager outlives this player, so it is left here: it then no
			// longer holds this player nor calls it back.
			requestManager.removeListener(this);
			
			//	Vider les messages en attente du handler du thread d'interface
			mainHandler.removeCallbacksAndMessages(null);
			
			//	Vider les messages du handler
			if (handler != null) {
				handler.removeCallbacksAndMessages(null);
			}

			//	S'il existe un handler thread d'image
			if (handlerThread != null) {
				
				//	Quitter le thread d'image
				handlerThread.quit();
				// Cleared so that a later open() starts a new thread.
				handlerThread = null;
			}
			
			//	Réinitialiser l'état du lecteur
			resetPlayback();
			
			//	Transiter vers l'état non-initialisé
			setPlayerState(PlayerState.UNINITIALIZED);
		}
	}
	
	@Override
	public void removeListener(IAdsPlayerListener listener) {

		listeners.remove(listener);
	}
	
	@Override
	public void selectTrack(AdsTrackType trackType, int trackIndex) {
		
		//	Non géré
	}
	
	@Override
	public void setAdMarkers(boolean asAd) {
		
		//	Pas utilisé pour les publicités
	}
	
	@Override
	public void setAutoPlay(boolean autoPlay) {

		this.autoPlay = autoPlay;
	}
	
	@Override
	public void setCompletionBehavior(AdsCompletionBehavior behavior) {
		
		//	Pas utilisé pour la publicité
	}
	
	@Override
	public void setCustomStats(HashMap<String, String> customStats) {
		
		//	Non géré
	}
	
	@Override
	public synchronized void setDisplay(FrameLayout container, boolean attached, View.OnClickListener clickListener) {

		//	Mémoriser éventuellement le nouveau conteneur
		FrameLayout prevDisplayContainer = displayContainer;
		displayContainer = container;
		
		//	S'assurer qu'on est sur le thread de l'interface
		if (Looper.myLooper() != Looper.getMainLooper()) {
			
			// The view operations below must run on the main thread.
			throw new IllegalArgumentException("This method (internal only to the SDK), should only be called on the main thread: check code logic and fix it");
		}
		
		//	Si un ancien conteneur
		if (prevDisplayContainer != null) {
			
			//	Retirer toutes les vues du conteneur
			prevDisplayContainer.removeAllViews();
		}
		
		//	Si nouveau conteneur
		if (container != null) {
			
			//	Ajouter la vue d'affichage vignette au conteneur courant
			container.addView(imageView);
		}
	}
	
	public void setDuration(long duration) {
		
		synchronized (lock) {			
			this.duration = duration;
		}
	}
	
	@Override
	public void setFilteredHttpHeaders(ArrayList<String> filteredHttpHeaders) {
		
		// Read when open() builds the request, so a change applies from the next open().
		this.filteredHttpHeaders = filteredHttpHeaders;
	}
	
	@Override
	public void setKeepScreenOn(boolean keepScreenOn) {

		//	Pas utilisé pour les publicités
	}

	@Override
	public void setMainDisplayActive(boolean active) {

		//	Pas utilisé pour les publicités
	}
	
	@Override
	public void setParameter(String key, String value) {
		
		//	Non géré
	}
	
	@Override
	public void setPlayreadyLicenseUrlAndCustomData(String licenseUrl, String customData) {
		
		//	Aucune licence Playready pour la publicité
	}
	
	@Override
	public void setPosition(long position) {
		
		synchronized (lock) {
			
			this.position = position;
		}
	}
	
	@Override
	public void setRate(final double rate) {
		
		synchronized (lock) {
			this.rate = rate;	
		}
		
		//	Notifier les écouteurs du changement de taux de lecture
		AdsExecutor.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				
				for (IAdsPlayerListener listener : listeners) {
					// Each notification carries the value passed to this call, not the field as it
					// is when the runnable runs.
					listener.onRateChanged(ImageAdsPlayer.this, rate);	
				}
				
			}
		});
	}
	
	@Override
	public void setRenderMode(AdsRenderMode nOption) {
		
		//	Pas utilisé pour les publicités
	}
	
	@Override
	public void setStatsDisabled(boolean disabled) {
		
		//	Non géré
	}
	
	@Override
	public void setStatsStreamType(String type) {
		
		//	Non géré
	}
	
	@Override
	public void setUserAgent(String name) {
		
		// Goes into the headers sent by the next open() request. A later call replaces the
		// previous value.
		httpHeaders.put("User-Agent", name);
	}

	@Override
	public void setVideoScalingMode(VideoScalingMode mode) {
		
		//	Pas utilisé pour les publicités
	}
	
	@Override
	public void setVolume(float fVolume) {
		
		//	Pas utilisé pour les publicités
	}

	@Override
	public void setWidevineCustomData(String widevineCustomData) {

		//	Aucune licence Widevine pour la publicité
	}

	@Override
	public void setWidevineLicenseUrl(String licenseUrl) {
		
		//	Aucune licence Widevine pour la publicité
	}
	
	/// Traiter la réception des données 
	void onImageData(byte[] response) {
		
		//	Si aucune donnée reçue
		if (response == null) {

			// An absent body is reported as code 2, the same code used for most request errors.
			reportError(2);
			return;
		}
		
		//	Décoder les données reçues en bitmap
		bitmap = BitmapFactoryInstrumentation.decodeByteArray(response, 0, response.length);
		
		//	S'il y eu une erreur de décodage
		if (bitmap == null) {
			
			// Data that cannot be decoded as an image is reported as code 3.
			reportError(3);

			return;
		}

		//	Charger le bitmap dans la vue
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// The ImageView may only be touched on the main thread. The field is read when the
				// post runs, not when it was queued.
				imageView.setImageBitmap(bitmap);
			}
		});

		//	Notifier l'ouverture de l'image
		onOpened();
	}
	
	@Override
	public Object underlyingPlayer() {
		
		//	Pas de lecteur "sous-jacent", on retourne null
		return null;
	}
	
	/// Notifier au player que la vignette a été correctement chargée
	void onOpened() {
		
		synchronized (lock) {
			
			// Set before play(), because play() refuses any state ordered before OPEN.
			setPlayerState(PlayerState.OPEN);
			
			//	Si l'autodémarrage est actif
			if (autoPlay) {
				
				//	Démarrer la lecture
				play();
			}
		}
	}
	
	/// Réinitialiser l'état du lecteur
	void resetPlayback() {
		
		synchronized (lock) {
			
			//	Vider le bitmap courant
			bitmap = null;
			
			//	Remettre à zéro les variables de positions
			rate = 0.0;
			// duration is left untouched, so it carries over to the next open() unless setDuration
			// is called.
			position = 0;
		}
	}
	
	/// Notifier un tic de déplacement du curseur de position
	void tick() {
		
		//	Si le lecteur n'est pas en lecture
		if (playerState != PlayerState.PLAYING) {
			// Stale ticks after close or completion stop here without rescheduling.
			return;
		}
		
		//	Récupérer l'heure système
		long now = SystemClock.uptimeMillis();
		
		//	Avancer la position courante d'après le temps écoulé
		position += (now - lastTickMillis);
		
		//	Si la fin est atteinte
		if (position >= duration) {
			
			//	Passer en état "terminé"
			setPlayerState(PlayerState.COMPLETED);
			
		} else {
			
			//	Mémoriser l'heure courante
			lastTickMillis = now;
			
			//	Notifier le changement de position
			AdsExecutor.getInstance().execute(new PositionNotifier(this));
			
			//	Envoyer un message de tic au thread handler
			//	Note: le message n'est émis que si le thread handler de lecture existe toujours
			if (handler != null) {
				// Ticks every 250 ms of uptimeMillis, a clock that does not advance in deep sleep.
				// For example, lastTickMillis 1000 and now 1250 add 250 to position. With duration
				// 10000, completion comes on the first tick where position reaches 10000 or more.
				// With duration left at 0, the first tick completes.
				handler.sendEmptyMessageDelayed(CMD.TICK.ordinal(), 250);
			}
		}
	}
	
	/// Notifier une erreur de lecture à l'écouteur principal
	void reportError(final long code) {
		
		synchronized (lock) {
			
			//	Changer l'état du player
			playerState = PlayerState.ERROR;
			
			//	Notifier l'erreur via l'écouteur principal
			AdsExecutor.getInstance().execute(new StateNotifier(this, playerState, code));
		}
	}
	
	/// Changer l'état du player
	void setPlayerState(PlayerState state) {
		
		//	Mémoriser le nouvel état du player
		playerState = state;
		
		//	Notifier le changement d'état via l'écouteur principal
		AdsExecutor.getInstance().execute(new StateNotifier(this, playerState, 0L));
	}
}
