// Plain calls to the plug-in's actions, and the messages the plug-in pushes to this page.
var uid = new URLSearchParams(location.search).get('u') || sessionStorage.getItem('syraUid') || ('p' + Date.now());
sessionStorage.setItem('syraUid', uid);

function call(action, params) {
	var q = new URLSearchParams(params || {});
	q.set('u', uid);
	return fetch('/syra/' + action + '?' + q).then(function (r) { return r.json(); });
}

function post(action, type, o) {
	var jsonData = JSON.stringify({u: uid, t: type, o: (o !== null && typeof o === 'object') ? JSON.stringify(o) : o});
	return fetch('/syra/' + action, {method: 'POST', body: new URLSearchParams({jsonData: jsonData})})
		.then(function (r) { return r.json(); });
}

function val(id) { return document.getElementById(id).value; }

function show(id) {
	return function (data) { document.getElementById(id).textContent = JSON.stringify(data, null, 1); };
}

function poll() {
	fetch('/host/messages?u=' + uid).then(function (r) { return r.json(); }).then(function (ms) {
		ms.forEach(function (m) {
			var li = document.createElement('li');
			li.textContent = JSON.stringify(m);
			document.getElementById('messages').prepend(li);
		});
	}).catch(function () {}).then(function () { setTimeout(poll, 1000); });
}

var profs = [];

function loadProfs() {
	call('professionals').then(function (r) {
		profs = r.data;
		profs.forEach(function (p, i) {
			var o = document.createElement('option');
			o.value = i;
			o.textContent = p.noProf + ' ' + p.lastName + ', ' + p.firstName;
			document.getElementById('prof').append(o);
		});
	});
}
